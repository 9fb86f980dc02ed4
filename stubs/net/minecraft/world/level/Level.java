// Plain stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;

public class Level {
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    private final boolean clientSide;
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RegistryAccess registryAccess = new RegistryAccess();

    public record PlayedSound(SoundEvent sound, double x, double y, double z, float volume, float pitch) {
    }

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public int getMinBuildHeight() {
        // Fixed here; Minecraft takes the build height from the dimension type.
        return -64;
    }

    public int getMaxBuildHeight() {
        return 320;
    }

    public boolean hasChunk(int chunkX, int chunkZ) {
        return chunks.containsKey(chunkKey(chunkX, chunkZ));
    }

    public LevelChunk getChunk(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(chunkKey(chunkX, chunkZ), k -> new LevelChunk());
    }

    private static long chunkKey(int chunkX, int chunkZ) {
        return ((long) chunkZ << 32) | (chunkX & 0xFFFFFFFFL);
    }

    public BlockState getBlockState(BlockPos pos) {
        // No build-height check; Minecraft returns void air outside it.
        LevelChunk chunk = chunks.get(chunkKey(pos.getX() >> 4, pos.getZ() >> 4));
        return chunk == null ? Blocks.AIR.defaultBlockState() : chunk.getBlockState(pos);
    }

    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        getChunk(pos.getX() >> 4, pos.getZ() >> 4).setBlockState(pos, state);
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        // Only the entity's position is matched, where Minecraft tests the entity's bounding box
        // against the box.
        return entities.stream().filter(type::isInstance).filter(e -> box.contains(e.position())).map(type::cast).toList();
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        // This only records the call; source and except are ignored.
        playedSounds.add(new PlayedSound(sound, x, y, z, volume, pitch));
    }
}
