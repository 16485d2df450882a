/*
 * Drives the plugin end to end by feeding Server script lines and returning what it prints, since
 * Block prints each change and CommandSender prints each message. play builds the server on first
 * use and seeds wool with data 14 at 0 64 10, the player's eyes at 0.5 64.5 0.5 facing +z, and the
 * extendedreach.* permission. block reads one block back, and config points at config.yml in the
 * plugin's data folder. JUnit makes a new instance per test, so every test starts with no server
 * and can write config.yml or build its own server before the first play.
 */
package me.norvara.ExtendedReach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Plays each job through the stand-in server; the player looks at wool (data 14) ten blocks ahead.
 */
public class ExtendedReachTest {
        @Rule
        public TemporaryFolder folder = new TemporaryFolder();
        private Server server;

        private String play(String... lines) throws Exception {
                if (server == null) {
                        server = new Server(folder.getRoot());
                        // The nested call runs after server is set, so it does not recurse again,
                        // and it puts System.out back before the outer call redirects it, so the
                        // seeding output stays out of the returned text.
                        play("block 0 64 10 35:14", "look 0.5 64.5 0.5 0 0 1", "perm extendedreach.*");
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                PrintStream stdout = System.out;
                System.setOut(new PrintStream(out, true));
                for (String line : lines) {
                        server.run(line);
                }
                System.setOut(stdout);
                return out.toString();
        }

        private String block(int x, int y, int z) {
                Block block = server.world.getBlockAt(new Location(server.world, x, y, z));
                // Gives the same 'type data' form that Block prints, e.g. 'wool 14' for the seeded
                // block.
                return block.getType().toString().toLowerCase() + " " + block.getData();
        }

        private File config() {
                // The data folder is made first so Files.write can create config.yml before the
                // server exists; its name has to match the name in plugin.yml, which Server uses
                // for the folder.
                new File(folder.getRoot(), "ExtendedReach").mkdir();
                return new File(folder.getRoot(), "ExtendedReach/config.yml");
        }

        @Test
        public void enableWritesDefaultConfig() throws Exception {
                play();
                String config = new String(Files.readAllBytes(config().toPath()));
                // Enabling alone must save the header and the defaults, tool 269 and range 120.
                assertTrue(config, config.startsWith("# Define your brush tool") && config.contains("replacer tool: 269\nrange: 120\n"));
        }

        @Test
        public void configuredToolAndRange() throws Exception {
                // Written before the first play, so the file is in place when the server starts
                // the plugin.
                Files.write(config().toPath(), "replacer tool: 280\nrange: 50\n".getBytes());
                assertTrue(play("/extendedreach", "hold 280", "LEFT_CLICK_AIR").contains("replacer set to wool"));
                // The wool is cleared so sight runs on to stone at z 100, about 99.5 blocks from
                // the eyes and past the range of 50; with dirt in hand, left-clicking air must
                // leave that stone.
                play("block 0 64 10 0", "block 0 64 100 1", "hold 3", "LEFT_CLICK_AIR");
                assertEquals("stone 0", block(0, 64, 100));
        }

        @Test
        public void commandTogglesPlayer() throws Exception {
                // Expects the gray prefix and green word that the codes 7 and a give.
                assertEquals("\u00a77[Extended Reach]\u00a7a enabled", play("/extendedreach").trim());
                assertTrue(play("/extendedreach").contains("disabled"));
        }

        @Test
        public void withoutPermissionOrFromConsoleNothingIsToggled() throws Exception {
                // A server built here skips the seeding in play: the player has no permission and
                // the block at 0 64 10 is stone, set outside any captured output.
                server = new Server(folder.getRoot());
                server.run("block 0 64 10 1");
                // Only the plugin.yml usage line comes back, which Server prints when onCommand
                // returns false.
                assertEquals("/extendedreach", play("/extendedreach").trim());
                // Even with the permission, the console toggle prints nothing and the click
                // changes no block, so the player stays off.
                assertEquals("", play("perm extendedreach.*", "console extendedreach", "LEFT_CLICK_AIR"));
        }

        @Test
        public void copyAndReplaceWithTool() throws Exception {
                // Left-clicking air with the default tool 269 copies the wool in sight, data
                // included.
                assertTrue(play("/extendedreach", "hold 269", "LEFT_CLICK_AIR").contains("replacer set to wool (Type 14)"));
                // Turning to face the stone at x 10 and right-clicking it swaps it for the copied
                // wool.
                play("block 10 64 0 1", "look 0.5 64.5 0.5 1 0 0", "RIGHT_CLICK_BLOCK");
                assertEquals("wool 14", block(10, 64, 0));
        }

        @Test
        public void copyWithoutDataReplacesWithDataZero() throws Exception {
                // From z 19.5 the first solid block is the stone at z 20; the message ends at its
                // name, with no '(Type 14)' part as in the wool copy.
                String out = play("/extendedreach", "hold 269", "LEFT_CLICK_AIR", "block 0 64 20 1", "look 0.5 64.5 19.5 0 0 1", "LEFT_CLICK_AIR");
                assertTrue(out, out.endsWith("replacer set to stone" + System.lineSeparator()));
                // Back at the start, right-clicking air swaps the wool for stone with data 0.
                play("look 0.5 64.5 0.5 0 0 1", "RIGHT_CLICK_AIR");
                assertEquals("stone 0", block(0, 64, 10));
        }

        @Test
        public void replaceBeforeCopyGivesHint() throws Exception {
                assertTrue(play("/extendedreach", "hold 269", "RIGHT_CLICK_AIR").contains("\u00a7c set replacer block by left clicking"));
                assertEquals("wool 14", block(0, 64, 10));
        }

        @Test
        public void clearFarBlockOnlyOnLeftClickAir() throws Exception {
                // LEFT_CLICK_BLOCK is played while the wool still stands; the wool is then set to
                // air so the next click sees the stone at z 100, inside the default range of 120.
                play("/extendedreach", "block 0 64 100 1", "hold 3", "LEFT_CLICK_BLOCK", "block 0 64 10 0");
                assertEquals("stone 0", block(0, 64, 100));
                play("LEFT_CLICK_AIR");
                assertEquals("air 0", block(0, 64, 100));
        }

        @Test
        public void placeOnFacingSide() throws Exception {
                // Wool with data 5 lands at z 9, the last air block the sight line passes before
                // the target at z 10; the block behind the target stays air.
                play("/extendedreach", "hold 35:5", "RIGHT_CLICK_AIR");
                assertEquals("wool 5", block(0, 64, 9));
                assertEquals("air 0", block(0, 64, 11));
        }

        @Test
        public void placeNeedsBlockItemBelowHeight127() throws Exception {
                // A stick, id 280 and so not a block, places nothing; then, looking straight up
                // from y 120.5 at stone at y 127 while holding stone, nothing may appear at the
                // facing side 0 126 0.
                play("/extendedreach", "hold 280", "RIGHT_CLICK_AIR", "block 0 127 0 1", "look 0.5 120.5 0.5 0 1 0", "hold 1", "RIGHT_CLICK_AIR");
                assertEquals("air 0", block(0, 64, 9));
                assertEquals("air 0", block(0, 126, 0));
        }

        @Test
        public void playerNotToggledChangesNothing() throws Exception {
                // Without /extendedreach the player is off, so neither click changes the wool or
                // places in front of it.
                play("hold 3", "LEFT_CLICK_AIR", "hold 1", "RIGHT_CLICK_AIR");
                assertEquals("wool 14", block(0, 64, 10));
                assertEquals("air 0", block(0, 64, 9));
        }
}
