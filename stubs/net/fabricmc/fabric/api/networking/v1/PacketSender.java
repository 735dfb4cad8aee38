// Stand-in for Fabric API's PacketSender: sends packets to a player; nothing is sent here.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
