/*
 * Runs the mod end to end without a game. load() builds the mod on a fresh mod event bus and posts
 * the registration events a loader would post, at most once per JVM. main then prints what got
 * registered and builds a small world around a survival player holding the wand. It pulses three
 * times around the cooldown, mirrors the player onto the client, renders the HUD to a PNG and
 * rolls two loot tables. The public helpers are shared with the tests: renderHud draws through the
 * GUI layers saved by load(), and playerWithWand reads the registered wand, so load() comes first.
 */
package com.mitenex.example;

import com.mitenex.MiteNex;
import com.mitenex.client.ClientEvents;
import com.mitenex.hud.ClientHudData;
import com.mitenex.network.EchoNetwork;
import com.mitenex.registry.ModRegistry;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The start: does the host's part for a client on the stand-in host in stubs/, then runs the mod's
 * jobs and prints what they did.
 */
public final class EchoSenseExample {
    /**
     * Also serves as the loaded flag: once it is set, load() returns at once.
     */
    private static IEventBus modEventBus;
    /**
     * The event returned by posting RegisterGuiLayersEvent, holding whatever layers the
     * subscribers added. It stays null until load() runs, and renderHud draws through it.
     */
    private static RegisterGuiLayersEvent guiLayers;

    private EchoSenseExample() {
    }

    /**
     * Loads the mod once, as the loader does: builds it on the mod event bus, registers its event
     * subscribers and posts the registration events.
     */
    public static synchronized void load() {
        // Together with synchronized, this check means the bus, the mod and each registration
        // event are created once, however many tests call load().
        if (modEventBus != null) return;
        modEventBus = new EventBus();
        // The mod is constructed before any post, so anything it subscribes in its constructor
        // hears the registration events below.
        new MiteNex(modEventBus, new ModContainer(MiteNex.MOD_ID));
        // Both subscriber classes are on the bus before the posts, so their handlers receive the
        // payload and GUI layer events.
        modEventBus.register(EchoNetwork.class);
        modEventBus.register(ClientEvents.class);
        // Items are posted first, ahead of the creative tab whose icon and listed items are the
        // wand and the shard.
        modEventBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        modEventBus.post(new RegisterEvent(BuiltInRegistries.CREATIVE_MODE_TAB));
        modEventBus.post(new RegisterEvent(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
        modEventBus.post(new RegisterPayloadHandlersEvent());
        guiLayers = modEventBus.post(new RegisterGuiLayersEvent());
    }

    public static void main(String[] args) throws IOException {
        load();
        printRegistration();
        ServerPlayer player = buildWorld();
        ServerLevel level = player.serverLevel();
        // Holds the same stack the player carries, so the damage printed later reflects the pulse.
        ItemStack wand = player.getItemInHand(InteractionHand.MAIN_HAND);
        // The first pulse has no cooldown to wait for; the prints below show the chat lines,
        // sounds and particle sends it produced.
        System.out.println("== Wand pulse by a survival player: " + use(player));
        player.receivedMessages.forEach(line -> System.out.printf("Chat: %s (colour %06X)%n", line.getString(),
                line.getStyle().color()));
        level.playedSounds.forEach(sound -> System.out.printf("Sound %s at %.1f %.1f %.1f, volume %.3f, pitch %.1f%n",
                sound.sound().location(), sound.x(), sound.y(), sound.z(), sound.volume(), sound.pitch()));
        System.out.println("Particle sends: " + level.sentParticles.size() + ", wand damage: " + wand.getDamageValue());
        // Straight after a pulse the wand is cooling down, so this prints FAIL.
        System.out.println("Second use at once: " + use(player));
        // 100 ticks is the full cooldown: WandPulseTest finds a use still refused after 99 ticks
        // and accepted on the 100th.
        for (int tick = 0; tick < 100; tick++) player.getCooldowns().tick();
        System.out.println("Use after 100 ticks: " + use(player));
        List<Component> tooltip = new ArrayList<>();
        wand.getItem().appendHoverText(wand, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        tooltip.forEach(line -> System.out.println("Tooltip: " + line.getString()));

        // The radar is laid out around the client player's position and facing, so both are copied
        // before rendering.
        followOnClient(player);
        // ImageIO.write throws an IOException if the target folder does not exist.
        File png = new File("target/echo-radar.png");
        ImageIO.write(renderHud(320, 240), "png", png);
        System.out.println("== HUD: " + ClientHudData.dots().size() + " dots arrived, radar drawn to " + png.getAbsolutePath());

        // With the mod's modifier, the ancient city chest gains one echo shard and the simple
        // dungeon chest stays empty.
        for (String table : new String[] {"minecraft:chests/ancient_city", "minecraft:chests/simple_dungeon"}) {
            System.out.println("== Loot of " + table + ", generated empty, after the loot modifiers: "
                    + rollLoot(table).stream().map(stack -> stack.getCount() + " " + name(stack.getItem())).toList());
        }
    }

    /** Rolls a loot table that generated nothing through the global loot modifiers that the host loads. */
    public static ObjectArrayList<ItemStack> rollLoot(String table) {
        // Because the starting list is empty, any stack in the result was added by a modifier
        // whose conditions accepted this table id; the context carries only that id.
        return new LootModifierManager().modifyLoot(new ObjectArrayList<>(), new LootContext(ResourceLocation.parse(table)));
    }

    /** Puts the client's player where the server player stands, facing the same way. */
    public static void followOnClient(ServerPlayer player) {
        LocalPlayer client = new LocalPlayer(new Level(true));
        client.setPos(player.getX(), player.getY(), player.getZ());
        client.setYRot(player.getYRot());
        // getInstance always returns one shared client, so this replaces any player an earlier
        // call left there.
        Minecraft.getInstance().player = client;
    }

    /** Renders the GUI layers registered on the client over a dark background. */
    public static BufferedImage renderHud(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        GuiGraphics graphics = new GuiGraphics(image);
        // The opaque background covers the whole image first; EchoHudTest expects the centre to
        // keep exactly 0xFF202020 when nothing is drawn.
        graphics.fill(0, 0, width, height, 0xFF202020);
        // guiLayers is null until load() has run, so calling this earlier throws a
        // NullPointerException.
        guiLayers.render(graphics, DeltaTracker.ZERO);
        return image;
    }

    /**
     * A survival server player at (0.5, 64, 0.5), facing north, holding the wand that the mod registered.
     */
    public static ServerPlayer playerWithWand(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(0.5, 64, 0.5);
        // Yaw 180 faces north, towards negative z, which EchoHudTest relies on to see north at the
        // top of the radar and east on the right.
        player.setYRot(180);
        // getDefaultInstance makes a new undamaged stack, so each player gets a wand of its own.
        player.setItemInHand(InteractionHand.MAIN_HAND, ModRegistry.ECHO_SENSE_WAND.get().getDefaultInstance());
        return player;
    }

    /**
     * Ores of two tags, ancient debris, a spawner behind stone, a trial spawner, a zombie and an
     * ancient city reaching into a loaded chunk, all inside 32 blocks of the player.
     */
    public static ServerPlayer buildWorld() {
        ServerLevel level = new ServerLevel();
        // Diamond ore, iron ore and debris give the three Ore detections and the two spawners give
        // the Spawner ones; with the city and the zombie, that makes the seven the tests expect.
        place(level, Blocks.DIAMOND_ORE, 5, 60, 3);
        place(level, Blocks.DEEPSLATE_IRON_ORE, -10, 50, 8);
        place(level, Blocks.ANCIENT_DEBRIS, 12, 64, -4);
        place(level, Blocks.SPAWNER, 0, 64, 20);
        // A stone column from y 63 to 67 at z 10 stands on the line from the player to the spawner
        // at z 20, putting solid blocks between them.
        for (int y = 63; y <= 67; y++) place(level, Blocks.STONE, 0, y, 10);
        place(level, Blocks.TRIAL_SPAWNER, -20, 70, -5);
        Monster zombie = new Monster(EntityType.ZOMBIE, level);
        zombie.setPos(8.5, 64, -7.5);
        level.addFreshEntity(zombie);
        Structure ancientCity = new Structure();
        // Registered as minecraft:ancient_city; the scanner reports the id's path, ancient_city,
        // as the sub-type.
        level.registryAccess().registryOrThrow(Registries.STRUCTURE)
                .register(ResourceLocation.fromNamespaceAndPath("minecraft", "ancient_city"), ancientCity);
        // Chunk (1,-2) covers x 16 to 31 and z -32 to -17, so its corner nearest the player,
        // (16,-17), is about 23 blocks away. Only a start is recorded there.
        level.getChunk(1, -2).getAllStarts().put(ancientCity, new StructureStart());
        return playerWithWand(level);
    }

    private static void place(ServerLevel level, Block block, int x, int y, int z) {
        level.setBlockAndUpdate(new BlockPos(x, y, z), block.defaultBlockState());
    }

    /** Right-clicks with the item in the player's main hand. */
    public static InteractionResult use(ServerPlayer player) {
        // Calls Item.use directly on the server level; the tests see SUCCESS, or FAIL while the
        // wand is cooling down.
        return player.getItemInHand(InteractionHand.MAIN_HAND).getItem()
                .use(player.serverLevel(), player, InteractionHand.MAIN_HAND).getResult();
    }

    private static void printRegistration() {
        System.out.println("== Registered items");
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            ItemStack stack = BuiltInRegistries.ITEM.get(id).getDefaultInstance();
            // Durability here is the stack's max damage; RegistrationTest expects 64 for the wand,
            // with a stack size of 1.
            System.out.printf("%s \"%s\": stacks to %d, durability %d%n", id, name(stack.getItem()),
                    stack.getMaxStackSize(), stack.getMaxDamage());
        }
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            System.out.printf("Creative tab %s \"%s\", icon %s, items:", id, tab.getDisplayName().getString(),
                    name(tab.getIconItem().getItem()));
            tab.getDisplayItems().forEach(stack -> System.out.print(" " + name(stack.getItem())));
            System.out.println();
        }
        System.out.println("Loot modifier serializers: " + NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.keySet());
    }

    private static String name(Item item) {
        return Component.translatable(item.getDescriptionId()).getString();
    }
}
