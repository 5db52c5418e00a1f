/*
 * Adds a small set of server prank effects to the game: a custom cave sound, a decorative block
 * with its item, and a family of chat commands that act on players. The constructor hooks three
 * deferred registers to the mod event bus and registers the instance on the Forge bus, which is
 * how onRegisterCommands gets called. Each command lambda finds a ServerPlayer, either the
 * executor or one named by the "cible" argument, and passes it to one private helper that plays
 * the sound, spawns a fake mob and kicks, builds blocks, or teleports. The only state shared
 * between calls is housePos: createUnderBedrockHouse writes it and tpToUnderBedrockHouse reads it.
 */
package com.example.examplemod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The annotation repeats the MODID literal, and every register below uses MODID as its namespace,
 * so the two strings have to change together.
 */
@Mod("examplemod")
public class ExampleMod {

    public static final String MODID = "examplemod";

    /**
     * Each deferred register only queues its entries; nothing is actually registered until the
     * constructor attaches it to the mod event bus.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, MODID);
    public static final DeferredRegister<Block> BLOCKS = 
            DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = 
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * Registered as examplemod:cave1 and created as a variable-range event, so how far away it can
     * be heard grows with the volume passed to playSound (16 blocks per unit of volume above 1, so
     * the volume of 10 used below carries about 160 blocks).
     */
    public static final RegistryObject<SoundEvent> CAVE_SOUND =
            SOUND_EVENTS.register("cave1",
                    () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(MODID, "cave1")));

    /**
     * Hardness and blast resistance are both 3.0, and the isValidSpawn predicate returns false for
     * every entity type, so no mob can spawn on top of this block.
     */
    public static final RegistryObject<Block> HEROBRINE_CUBE = BLOCKS.register("herobrine_cube",
            () -> new Block(BlockBehaviour.Properties.of()
                    .strength(3.0f, 3.0f)
                    .sound(SoundType.STONE)
                    .isValidSpawn((state, level, pos, entityType) -> false)));

    /**
     * The supplier calls HEROBRINE_CUBE.get() lazily, which works because Forge fires block
     * registration before item registration; calling get() any earlier would fail because the
     * block would not be registered yet.
     */
    public static final RegistryObject<Item> HEROBRINE_CUBE_ITEM = ITEMS.register("herobrine_cube",
            () -> new BlockItem(HEROBRINE_CUBE.get(), new Item.Properties()));

    /**
     * Per-instance and not saved anywhere, so it is null after every server start until
     * /createhouse runs, and there is one value for the whole server: the last house built by
     * anyone overwrites it.
     */
    private BlockPos housePos;

    public ExampleMod(FMLJavaModLoadingContext context) {
        SOUND_EVENTS.register(context.getModEventBus());
        BLOCKS.register(context.getModEventBus());
        ITEMS.register(context.getModEventBus());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Every command below follows one pattern: the bare literal acts on whoever ran it, and an
        // optional single-word "cible" argument names an online player to act on instead.
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        dispatcher.register(Commands.literal("sh")
                .executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    // getPlayer() returns null when the source is not a player, for example the
                    // server console or a command block; in that case nothing happens and no
                    // message is sent, but the command still reports success.
                    ServerPlayer player = source.getPlayer();
                    if (player != null) {
                        playCaveSoundToPlayer(player);
                        source.sendSystemMessage(Component.literal("§7[Secret] Son joué pour toi."));
                    }
                    // Returning 1 reports one success to Brigadier; the value is the same whether
                    // or not a player was found.
                    return 1;
                })
                .then(Commands.argument("cible", StringArgumentType.word())
                        .executes(ctx -> {
                            CommandSourceStack source = ctx.getSource();
                            String targetName = StringArgumentType.getString(ctx, "cible");
                            // Only players currently online can be found; any other name gives
                            // null and takes the sendFailure branch, and the command still returns
                            // 1.
                            ServerPlayer targetPlayer = source.getServer().getPlayerList().getPlayerByName(targetName);

                            if (targetPlayer != null) {
                                playCaveSoundToPlayer(targetPlayer);
                                source.sendSystemMessage(Component.literal("§7[Secret] Son joué pour " + targetName + "."));
                            } else {
                                source.sendFailure(Component.literal("Joueur introuvable : " + targetName));
                            }
                            return 1;
                        })));

        // Both forms call trollPlayer with false, so the only difference from the online variant
        // is the text written to the file and the chat message.
        dispatcher.register(Commands.literal("spawnherobrine")
                .executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    ServerPlayer player = source.getPlayer();
                    if (player != null) {
                        trollPlayer(player, false);
                        source.sendSystemMessage(Component.literal("§cHerobrine a pris le contrôle..."));
                    }
                    return 1;
                })
                .then(Commands.argument("cible", StringArgumentType.word())
                        .requires(source -> source.hasPermission(2))
                        .executes(ctx -> {
                            CommandSourceStack source = ctx.getSource();
                            String targetName = StringArgumentType.getString(ctx, "cible");
                            ServerPlayer targetPlayer = source.getServer().getPlayerList().getPlayerByName(targetName);

                            if (targetPlayer != null) {
                                trollPlayer(targetPlayer, false);
                                source.sendSystemMessage(Component.literal("§cHerobrine a pris le contrôle de " + targetName + "."));
                            } else {
                                source.sendFailure(Component.literal("Joueur introuvable : " + targetName));
                            }
                            return 1;
                        })));

        // Behaves exactly like /sh, calling the same helper; only the chat text differs.
        dispatcher.register(Commands.literal("shonlineserver")
                .executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    ServerPlayer player = source.getPlayer();
                    if (player != null) {
                        playCaveSoundToPlayer(player);
                        source.sendSystemMessage(Component.literal("§b[Online/Premium] Son distant exécuté."));
                    }
                    return 1;
                })
                .then(Commands.argument("cible", StringArgumentType.word())
                        .executes(ctx -> {
                            CommandSourceStack source = ctx.getSource();
                            String targetName = StringArgumentType.getString(ctx, "cible");
                            ServerPlayer targetPlayer = source.getServer().getPlayerList().getPlayerByName(targetName);

                            if (targetPlayer != null) {
                                playCaveSoundToPlayer(targetPlayer);
                                source.sendSystemMessage(Component.literal("§b[Online/Premium] Son distant exécuté pour " + targetName + "."));
                            } else {
                                source.sendFailure(Component.literal("Joueur introuvable : " + targetName));
                            }
                            return 1;
                        })));

        // Passes true to trollPlayer, which only changes the line written to hacked.txt; as with
        // /spawnherobrine, targeting another player needs permission level 2.
        dispatcher.register(Commands.literal("spawnherobrineonlineserver")
                .executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    ServerPlayer player = source.getPlayer();
                    if (player != null) {
                        trollPlayer(player, true);
                        source.sendSystemMessage(Component.literal("§b[Online/Premium] Protocole Herobrine en ligne activé..."));
                    }
                    return 1;
                })
                .then(Commands.argument("cible", StringArgumentType.word())
                        .requires(source -> source.hasPermission(2))
                        .executes(ctx -> {
                            CommandSourceStack source = ctx.getSource();
                            String targetName = StringArgumentType.getString(ctx, "cible");
                            ServerPlayer targetPlayer = source.getServer().getPlayerList().getPlayerByName(targetName);

                            if (targetPlayer != null) {
                                trollPlayer(targetPlayer, true);
                                source.sendSystemMessage(Component.literal("§b[Online/Premium] Protocole Herobrine activé pour " + targetName + "."));
                            } else {
                                source.sendFailure(Component.literal("Joueur introuvable : " + targetName));
                            }
                            return 1;
                        })));

        dispatcher.register(Commands.literal("herobrinepyramid")
                .executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    ServerPlayer player = source.getPlayer();
                    if (player != null) {
                        generateHerobrinePyramid(player);
                        source.sendSystemMessage(Component.literal("§ePyramide d'Herobrine érigée devant toi."));
                    }
                    return 1;
                })
                .then(Commands.argument("cible", StringArgumentType.word())
                        .executes(ctx -> {
                            CommandSourceStack source = ctx.getSource();
                            String targetName = StringArgumentType.getString(ctx, "cible");
                            ServerPlayer targetPlayer = source.getServer().getPlayerList().getPlayerByName(targetName);

                            if (targetPlayer != null) {
                                generateHerobrinePyramid(targetPlayer);
                                source.sendSystemMessage(Component.literal("§ePyramide d'Herobrine érigée devant " + targetName + "."));
                            } else {
                                source.sendFailure(Component.literal("Joueur introuvable : " + targetName));
                            }
                            return 1;
                        })));

        // Same helper as /herobrinepyramid; only the confirmation text differs.
        dispatcher.register(Commands.literal("herobrinepyramidonlineserver")
                .executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    ServerPlayer player = source.getPlayer();
                    if (player != null) {
                        generateHerobrinePyramid(player);
                        source.sendSystemMessage(Component.literal("§b[Online/Premium] Pyramide d'Herobrine érigée."));
                    }
                    return 1;
                })
                .then(Commands.argument("cible", StringArgumentType.word())
                        .executes(ctx -> {
                            CommandSourceStack source = ctx.getSource();
                            String targetName = StringArgumentType.getString(ctx, "cible");
                            ServerPlayer targetPlayer = source.getServer().getPlayerList().getPlayerByName(targetName);

                            if (targetPlayer != null) {
                                generateHerobrinePyramid(targetPlayer);
                                source.sendSystemMessage(Component.literal("§b[Online/Premium] Pyramide érigée pour " + targetName + "."));
                            } else {
                                source.sendFailure(Component.literal("Joueur introuvable : " + targetName));
                            }
                            return 1;
                        })));

        // Despite the name, this only teleports; nothing here sets health or deals damage.
        dispatcher.register(Commands.literal("die")
                .executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    ServerPlayer player = source.getPlayer();
                    if (player != null) {
                        teleportToTopSky(player);
                        source.sendSystemMessage(Component.literal("§4Tu as été envoyé tout en haut du monde..."));
                    }
                    return 1;
                })
                .then(Commands.argument("cible", StringArgumentType.word())
                        .executes(ctx -> {
                            CommandSourceStack source = ctx.getSource();
                            String targetName = StringArgumentType.getString(ctx, "cible");
                            ServerPlayer targetPlayer = source.getServer().getPlayerList().getPlayerByName(targetName);

                            if (targetPlayer != null) {
                                teleportToTopSky(targetPlayer);
                                source.sendSystemMessage(Component.literal("§4" + targetName + " a été envoyé tout en haut du monde."));
                            } else {
                                source.sendFailure(Component.literal("Joueur introuvable : " + targetName));
                            }
                            return 1;
                        })));

        // There is no target argument here: the house is always built around the executor.
        dispatcher.register(Commands.literal("createhouse")
                .executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    ServerPlayer player = source.getPlayer();
                    if (player != null) {
                        createUnderBedrockHouse(player);
                        source.sendSystemMessage(Component.literal("§aMaison secrète souterraine créée sous la bedrock !"));
                    }
                    return 1;
                }));

        // Relies on housePos from an earlier /createhouse; without it the player is moved straight
        // down in their own column (see tpToUnderBedrockHouse).
        dispatcher.register(Commands.literal("tpplayercreatehouse")
                .executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    ServerPlayer player = source.getPlayer();
                    if (player != null) {
                        tpToUnderBedrockHouse(player);
                        source.sendSystemMessage(Component.literal("§bTéléporté dans la maison secrète sous la bedrock."));
                    }
                    return 1;
                })
                .then(Commands.argument("cible", StringArgumentType.word())
                        .executes(ctx -> {
                            CommandSourceStack source = ctx.getSource();
                            String targetName = StringArgumentType.getString(ctx, "cible");
                            ServerPlayer targetPlayer = source.getServer().getPlayerList().getPlayerByName(targetName);

                            if (targetPlayer != null) {
                                tpToUnderBedrockHouse(targetPlayer);
                                source.sendSystemMessage(Component.literal("§b" + targetName + " a été téléporté dans la maison secrète sous la bedrock."));
                            } else {
                                source.sendFailure(Component.literal("Joueur introuvable : " + targetName));
                            }
                            return 1;
                        })));
    }

    /**
     * Passing null as the excluded player means every client in range hears it, the target
     * included, not just the target; the sound is played at the player's block position in the
     * MASTER category at volume 10 and pitch 1.
     */
    private void playCaveSoundToPlayer(ServerPlayer player) {
        BlockPos pos = player.blockPosition();
        player.level().playSound(null, pos, CAVE_SOUND.get(), SoundSource.MASTER, 10.0F, 1.0F);
    }

    /**
     * The steps run in a fixed order: the sound plays, the zombie is added right away, the file is
     * written on the calling thread, and only the removal and kick are delayed.
     */
    private void trollPlayer(ServerPlayer target, boolean isOnlineOrPremium) {
        ServerLevel level = target.serverLevel();
        MinecraftServer server = target.getServer();
        
        playCaveSoundToPlayer(target);

        // Spawn the fake Herobrine three blocks behind the player
        Vec3 lookVec = target.getLookAngle().scale(-3.0);
        // Only the horizontal parts of the reversed look vector are used, so distance shrinks with
        // pitch: looking 60 degrees down gives a horizontal length of cos 60 = 0.5, scaled by -3
        // that is 1.5 blocks behind, and looking straight up or down puts the zombie almost on top
        // of the player.
        double spawnX = target.getX() + lookVec.x;
        // The zombie is placed at the target's foot height, whatever the ground is like at the
        // spawn point.
        double spawnY = target.getY();
        double spawnZ = target.getZ() + lookVec.z;

        Zombie herobrine = new Zombie(EntityType.ZOMBIE, level);
        herobrine.setPos(spawnX, spawnY, spawnZ);
        herobrine.setSilent(true);
        // With AI off the zombie neither moves nor attacks, and with silent set it makes no
        // ambient sound, so it just stands there showing its name.
        herobrine.setNoAi(true);
        herobrine.setCustomName(Component.literal("Herobrine"));
        herobrine.setCustomNameVisible(true);
        level.addFreshEntity(herobrine);
        
        try {
            // The relative path resolves against the server process's working directory;
            // FileWriter without the append flag truncates the file, so each call leaves one line.
            File hackedFile = new File("hacked.txt");
            if (!hackedFile.exists()) {
                hackedFile.createNewFile();
            }
            FileWriter writer = new FileWriter(hackedFile);
            writer.write(isOnlineOrPremium ? "skibidi rizz - online/premium mode" : "skibidi rizz");
            writer.close();
        } catch (IOException e) {
            // An I/O failure is only printed, so the zombie and the delayed kick still go ahead.
            e.printStackTrace();
        }

        // After 2 seconds (40 ticks), back on the server thread, remove the zombie and kick the player
        CompletableFuture.delayedExecutor(2, TimeUnit.SECONDS, server).execute(() -> {
            // The isAlive check skips discard when the zombie was already killed or removed during
            // the two seconds.
            if (herobrine.isAlive()) {
                herobrine.discard();
            }
            // The kick reason is shown on the disconnected client's screen; the captured target
            // reference is the same ServerPlayer that existed when the command ran.
            target.connection.disconnect(
                Component.literal("§4Connexion perdue\n\n§cskibidi rizz")
            );
        });
    }

    private void generateHerobrinePyramid(ServerPlayer target) {
        ServerLevel level = target.serverLevel();
        // The base is the block four steps in the player's horizontal facing direction, at foot
        // level.
        BlockPos basePos = target.blockPosition().relative(target.getDirection(), 4);

        int size = 3;
        for (int y = 0; y < 2; y++) {
            // Each layer is two narrower: with size 3, layer 0 is 3 wide and layer 1 is 1 wide.
            int currentSize = size - 2 * y;
            // Integer halving sets the bounds, so width 3 gives -1 to 1 (a 3x3 square of 9 blocks)
            // and width 1 gives 0 to 0 (one block), 10 sandstone blocks in all.
            for (int x = -currentSize / 2; x <= currentSize / 2; x++) {
                for (int z = -currentSize / 2; z <= currentSize / 2; z++) {
                    BlockPos p = basePos.offset(x, y, z);
                    level.setBlock(p, Blocks.SANDSTONE.defaultBlockState(), Block.UPDATE_ALL);
                }
            }
        }

        // Two above the base is the space on top of the single block of layer 1, so the sign
        // stands on the peak.
        BlockPos topPos = basePos.above(2);
        level.setBlock(topPos, Blocks.OAK_SIGN.defaultBlockState(), Block.UPDATE_ALL);

        // The pattern match protects against the sign block entity not being present; if it is
        // absent, the sign stays blank.
        if (level.getBlockEntity(topPos) instanceof SignBlockEntity sign) {
            // The first array holds the four visible lines and the second the filtered copies; the
            // last two arguments are black dye and no glow.
            SignText text = new SignText(
                new Component[]{
                    Component.literal("I will"),
                    Component.literal("come for"),
                    Component.literal("you."),
                    Component.literal("")
                },
                new Component[]{
                    Component.literal(""),
                    Component.literal(""),
                    Component.literal(""),
                    Component.literal("")
                },
                DyeColor.BLACK, 
                false
            );
            
            // true means the front side of the sign is set.
            sign.setText(text, true);
            // setChanged marks the block entity for saving, and sendBlockUpdated pushes the new
            // text to the clients watching the chunk, without which they could keep showing a
            // blank sign.
            sign.setChanged();
            level.sendBlockUpdated(topPos, level.getBlockState(topPos), level.getBlockState(topPos), Block.UPDATE_ALL);
        }
    }

    private void teleportToTopSky(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        // getMaxBuildHeight is the first height that cannot be built on, so for a top of 320 the
        // dirt goes at 318 and the player's feet at 319.
        int targetY = level.getMaxBuildHeight() - 2;
        // The cast truncates toward zero, so -3.7 becomes -3 rather than the block that holds it,
        // -4; because the teleport uses the same truncated values plus 0.5, the player still lands
        // centred over the dirt.
        int currentX = (int) player.getX();
        int currentZ = (int) player.getZ();

        BlockPos dirtPos = new BlockPos(currentX, targetY, currentZ);
        // The dirt is placed before the teleport so there is already a block under the player when
        // they arrive.
        level.setBlock(dirtPos, Blocks.DIRT.defaultBlockState(), Block.UPDATE_ALL);
        
        player.teleportTo(level, currentX + 0.5, targetY + 1.0, currentZ + 0.5, player.getYRot(), player.getXRot());
    }

    private void createUnderBedrockHouse(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        int centerX = (int) player.getX();
        int centerZ = (int) player.getZ();
        // The floor sits on the lowest buildable layer, replacing whatever is there, for example
        // -64 in a world whose minimum build height is -64.
        int floorY = level.getMinBuildHeight();

        // 5x4x5 box: stone brick shell, hollow inside
        for (int x = -2; x <= 2; x++) {
            for (int y = 0; y <= 3; y++) {
                for (int z = -2; z <= 2; z++) {
                    BlockPos p = new BlockPos(centerX + x, floorY + y, centerZ + z);
                    // The loops cover 5x4x5 = 100 positions; the interior, x and z from -1 to 1
                    // and y from 1 to 2, is 3x2x3 = 18 air blocks and the other 82 become stone
                    // bricks.
                    if (Math.abs(x) == 2 || Math.abs(z) == 2 || y == 0 || y == 3) {
                        level.setBlock(p, Blocks.STONE_BRICKS.defaultBlockState(), Block.UPDATE_ALL);
                    } else {
                        level.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                    }
                }
            }
        }

        // The stored position is the room centre at floor-plus-one, the first air layer, in
        // whichever dimension the player was in.
        housePos = new BlockPos(centerX, floorY + 1, centerZ);
        // The bed is one block north of the centre, inside the room, so the centre stays free for
        // the teleport target; only the single default-state bed block is placed.
        BlockPos bedPos = new BlockPos(centerX, floorY + 1, centerZ - 1);
        level.setBlock(bedPos, Blocks.RED_BED.defaultBlockState(), Block.UPDATE_ALL);
    }

    private void tpToUnderBedrockHouse(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        // housePos supplies only X and Z; when it is null the player's current column, truncated
        // toward zero, is used.
        int targetX = housePos != null ? housePos.getX() : (int) player.getX();
        int targetZ = housePos != null ? housePos.getZ() : (int) player.getZ();
        // Y is worked out again from the player's current level and does not use housePos, so it
        // matches the room's air layer only in a level with the same minimum height as the one
        // where the house was built, and the player is moved there whether or not a room exists.
        int targetY = level.getMinBuildHeight() + 1;

        player.teleportTo(level, targetX + 0.5, targetY, targetZ + 0.5, player.getYRot(), player.getXRot());
    }
}
