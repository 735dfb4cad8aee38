// Stand-in for Minecraft's ServerLevel: the server's level, with its own game rules.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level {
    private final GameRules gameRules = new GameRules();

    public ServerLevel(MinecraftServer server) {
        super(false);
    }

    public GameRules getGameRules() {
        return this.gameRules;
    }

    public Iterable<Entity> getAllEntities() {
        return List.copyOf(this.entities);
    }

    /** Nothing is drawn in this stand-in; the count is what would have been sent. */
    public int sendParticles(SimpleParticleType type, double x, double y, double z, int count,
                             double xDist, double yDist, double zDist, double speed) {
        return count;
    }
}
