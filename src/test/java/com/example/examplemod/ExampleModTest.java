/*
 * Drives the mod's commands through ExampleServer and checks what they leave behind: the log
 * printed to standard output, blocks and entities in the level, and the hacked.txt file. JUnit
 * builds a new instance per test, so each test gets a fresh server with Steve and Alex online and
 * only Steve as operator. The mod's registry objects are loaded once by ExampleServer and shared
 * by all tests. run() sends one line and returns everything printed so far, and restore() puts
 * stdout back and deletes hacked.txt after every test.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Steve, an operator, stands at 0.5 64 0.5 facing south, Alex at 10.5 64 0.5 facing west. */
class ExampleModTest {
    /**
     * createhouse comes first so that subList(1) leaves it out of the unknown-target test; each
     * other command there accepts a target.
     */
    private static final List<String> COMMANDS = List.of("createhouse", "sh", "spawnherobrine", "shonlineserver",
            "spawnherobrineonlineserver", "herobrinepyramid", "herobrinepyramidonlineserver", "die", "tpplayercreatehouse");
    private final ExampleServer host = new ExampleServer("Steve", "Alex");
    private final PrintStream console = System.out;
    /**
     * Gathers the output of every run() in one test; a test that needs one command's output alone
     * calls reset() first.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    {
        // Runs after the field initializers, so host exists; Alex stays a non-operator.
        host.server.getPlayerList().ops.add("Steve");
    }

    private String run(String line) {
        System.setOut(new PrintStream(output, true));
        host.run(line);
        // The whole buffer so far, not just this command's output.
        return output.toString();
    }

    private Block block(int x, int y, int z) {
        return host.level.getBlockState(new BlockPos(x, y, z)).block();
    }

    @AfterEach
    void restore() throws Exception {
        System.setOut(console);
        Files.deleteIfExists(Path.of("hacked.txt"));
    }

    @Test
    void loadingRegistersTheSoundBlockItemResourcesAndCommandsThatDoNothingFromTheConsoleWithoutTarget() throws Exception {
        assertEquals("examplemod:cave1", ExampleMod.CAVE_SOUND.get().location().toString());
        BlockBehaviour.Properties cube = ExampleMod.HEROBRINE_CUBE.get().properties;
        assertEquals(List.of(3.0f, 3.0f, SoundType.STONE, false), List.of(cube.destroyTime, cube.explosionResistance,
                cube.soundType, cube.isValidSpawn.test(null, host.level, null, null)));
        assertSame(ExampleMod.HEROBRINE_CUBE.get(), ((BlockItem) ExampleMod.HEROBRINE_CUBE_ITEM.get()).getBlock());
        String assets = "/assets/examplemod/";
        for (String resource : List.of("sounds/cave1.ogg", "blockstates/herobrine_cube.json", "models/block/herobrine_cube.json",
                "models/item/herobrine_cube.json", "textures/block/herobrine_cube.png")) {
            assertNotNull(getClass().getResource(assets + resource), resource);
        }
        assertTrue(new String(getClass().getResourceAsStream(assets + "sounds.json").readAllBytes()).contains("\"examplemod:cave1\""));
        assertTrue(new String(getClass().getResourceAsStream("/META-INF/mods.toml").readAllBytes()).contains("modId=\"examplemod\""));
        for (String command : COMMANDS) {
            // From the console with no target, each command must print nothing at all, neither a
            // message nor a failure.
            assertEquals("", run("/" + command));
        }
    }

    @ParameterizedTest
    @CsvSource({"Steve /sh Alex, Steve: §7[Secret] Son joué pour Alex.", "Alex /shonlineserver, Alex: §b[Online/Premium] Son distant exécuté."})
    void soundPlaysAtTheTarget(String line, String message) {
        String out = run(line);
        // Alex's block position is 10 64 0; in the first case Steve targets him, in the second
        // Alex targets himself by default.
        assertTrue(out.contains("sound examplemod:cave1 at BlockPos[x=10, y=64, z=0] MASTER volume 10.0 pitch 1.0\n") && out.contains("to " + message), out);
    }

    @ParameterizedTest
    @CsvSource({"spawnherobrine, skibidi rizz, §cHerobrine a pris le contrôle de Steve.",
            "spawnherobrineonlineserver, skibidi rizz - online/premium mode, §b[Online/Premium] Protocole Herobrine activé pour Steve."})
    void herobrineSpawnsBehindTheTargetNamedByAnOperatorAndKicksItTwoSecondsLater(String command, String hacked, String message)
            throws Exception {
        // Alex is no operator, so the target argument is closed to him and the dispatcher reports
        // Steve as an incorrect argument.
        assertTrue(run("Alex /" + command + " Steve").contains("Incorrect argument for command: Steve"));
        String out = run("/" + command + " Steve");
        assertTrue(out.contains("sound examplemod:cave1 at BlockPos[x=0, y=64, z=0]") && out.contains("to Server: " + message)
                && out.contains("zombie Herobrine, silent, no AI, name shown spawned at 0.5 64.0 -2.5"), out);
        assertEquals(hacked, Files.readString(Path.of("hacked.txt")));
        // One tick now still leaves the zombie, so removal waits on time, not on ticks.
        host.server.tick();
        assertEquals(1, host.level.getAllEntities().size());
        // Gives a 100 ms margin over the two-second delay before the tick that must carry out the
        // removal and the kick.
        Thread.sleep(2100);
        host.server.tick();
        assertEquals(0, host.level.getAllEntities().size());
        // The log escapes newlines, so the two line breaks in the reason show up as backslash-n
        // pairs.
        assertTrue(output.toString().contains("Steve lost connection: §4Connexion perdue\\n\\n§cskibidi rizz"));
    }

    @ParameterizedTest
    @CsvSource({"Alex /herobrinepyramid, Alex: §ePyramide d'Herobrine érigée devant toi.",
            "Steve /herobrinepyramidonlineserver Alex, Steve: §b[Online/Premium] Pyramide érigée pour Alex."})
    void pyramidOfShrinkingLayersWithASignStandsAheadOfTheTarget(String line, String message) {
        assertTrue(run(line).contains("to " + message));
        // Both cases build ahead of Alex, who is at block x 10 facing west: a 3 by 3 sandstone
        // base over x 5..7 and z -1..1, one block at 6 65 0, and the sign at 6 66 0.
        for (int x = 5; x <= 7; x++) {
            for (int z = -1; z <= 1; z++) {
                assertSame(Blocks.SANDSTONE, block(x, 64, z));
                assertSame(x == 6 && z == 0 ? Blocks.SANDSTONE : Blocks.AIR, block(x, 65, z));
            }
        }
        assertSame(Blocks.OAK_SIGN, block(6, 66, 0));
        // The sign's toString joins its four lines with |, and the last line is empty.
        assertEquals("a sign reading \"I will|come for|you.|\" in BLACK", host.level.getBlockEntity(new BlockPos(6, 66, 0)).toString());
    }

    @Test
    void dieTeleportsTheTargetOntoDirtTwoBlocksUnderTheBuildLimit() {
        String out = run("Steve /die Alex");
        // The build limit is 320, so the dirt sits at 318 and Alex at 319.0, and he keeps his yaw
        // of 90.
        assertSame(Blocks.DIRT, block(10, 318, 0));
        assertTrue(out.contains("Alex teleported to 10.5 319.0 0.5 facing 90.0 0.0\n[Server] to Steve: §4Alex a été envoyé tout en haut du monde."), out);
    }

    @Test
    void houseIsAHollowStoneBrickShellWithABedAtTheBottomOfTheWorld() {
        assertTrue(run("Steve /createhouse").contains("to Steve: §aMaison secrète souterraine créée sous la bedrock !"));
        for (int x = -2; x <= 2; x++) {
            for (int y = -64; y <= -61; y++) {
                for (int z = -2; z <= 2; z++) {
                    // The shell is any outer x or z wall, the floor at y -64 (the level minimum)
                    // or the roof at y -61; that leaves a 3 by 2 by 3 room with a bed block at 0
                    // -63 -1.
                    boolean shell = Math.abs(x) == 2 || Math.abs(z) == 2 || y == -64 || y == -61;
                    assertSame(shell ? Blocks.STONE_BRICKS : x == 0 && y == -63 && z == -1 ? Blocks.RED_BED : Blocks.AIR, block(x, y, z));
                }
            }
        }
    }

    @Test
    void tpPlayerCreateHouseTeleportsTheTargetInsideTheLastHouseBuilt() {
        run("Steve /createhouse");
        // The house centre, one block above its floor.
        assertTrue(run("/tpplayercreatehouse Alex").contains("Alex teleported to 0.5 -63.0 0.5 facing 90.0 0.0\n"
                + "[Server] to Server: §bAlex a été téléporté dans la maison secrète sous la bedrock."));
    }

    @Test
    void unknownTargetFailsAndDoesNothingElse() {
        for (String command : COMMANDS.subList(1, COMMANDS.size())) {
            // Reset so the equality sees exactly one failure line, sent to Steve.
            output.reset();
            assertEquals("[Server] failure to Steve: Joueur introuvable : Bob\n", run("Steve /" + command + " Bob"));
        }
        assertFalse(Files.exists(Path.of("hacked.txt")));
    }
}
