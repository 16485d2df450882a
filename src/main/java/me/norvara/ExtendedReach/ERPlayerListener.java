/*
 * Turns clicks by players who have the mode switched on into block edits at a distance, up to the
 * configured range. If the player holds the configured tool, a left click records the type and
 * data of the block they look at in the plugin's per-player maps. A right click with the tool then
 * overwrites the looked-at block with that record. Without the tool, a left click into air clears
 * the looked-at block, and a right click into air with a block item places that item against it.
 * All shared state lives on the plugin instance that the constructor stores.
 */
package me.norvara.ExtendedReach;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;

/**
 * The plugin reference is static, so each construction replaces it for every instance of this
 * listener.
 */
public class ERPlayerListener extends PlayerListener {
        public static ExtendedReach plugin;
        public ERPlayerListener(ExtendedReach instance){
                plugin = instance;
                
                
        }
        
        
        public void onPlayerInteract(final PlayerInteractEvent e){
                final Player p = e.getPlayer();
                // Kept boxed so that equals compares values with the boxed toolid read from
                // config; == on two Integers would compare references.
                Integer item = p.getItemInHand().getTypeId();
                // Players not in the toggled list are left to normal interaction, and nothing
                // below runs for them.
                if(plugin.eron.contains(p)){
                        if (item.equals(plugin.toolid)) {
                                // Clicks on air and on a block both set the replacer, so a block
                                // beyond normal reach can be picked.
                                if (e.getAction().equals(Action.LEFT_CLICK_AIR) | e.getAction().equals(Action.LEFT_CLICK_BLOCK)) { // if the player is left clicking with the right kind of tool
                                                if (plugin.blocktype.containsKey(p)) {
                                                        plugin.blocktype.remove(p);
                                                        
                                                        
                                                }
                                                
                                                
                                                // Cleared so that a newly picked block without data
                                                // does not keep the data value of an earlier pick;
                                                // blockdata is refilled below only when data is
                                                // above zero.
                                                if (plugin.blockdata.containsKey(p)) {
                                                        plugin.blockdata.remove(p);
                                                }
                                                // Each getTargetBlock call traces the sight line
                                                // again up to plugin.range; here the block's id is
                                                // stored as the replacer type.
                                                plugin.blocktype.put(p, p.getTargetBlock(null, plugin.range).getTypeId());
                                                // Data 0 counts as no data: nothing goes into
                                                // blockdata, and later right clicks use setTypeId
                                                // alone. For example, a block with data 3 stores its
                                                // type and 3, and the message ends in (Type 3).
                                                if (p.getTargetBlock(null, plugin.range).getData() > 0) {
                                                        plugin.blockdata.put(p, (int) p.getTargetBlock(null, plugin.range).getData());
                                                        
                                                        p.sendMessage(plugin.er + ChatColor.GREEN + " replacer set to " + p.getTargetBlock(null, plugin.range).getType().toString().toLowerCase() + " (Type " + p.getTargetBlock(null, plugin.range).getData() + ")");
                                                        return;
                                                }
                                                p.sendMessage(plugin.er + ChatColor.GREEN + " replacer set to " +p.getTargetBlock(null, plugin.range).getType().toString().toLowerCase());
                                        	return;
                                        }
                                        
                                        
                                        
                                        
                                else if (e.getAction().equals(Action.RIGHT_CLICK_AIR) | e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) // right clicking with the same tool
                                {
                                        // Without this check, a right click before any left click
                                        // would unbox a null from blocktype.get and fail.
                                        if (!plugin.blocktype.containsKey(p)) // to prevent errors in case block is never configured
                                        {
                                                p.sendMessage(plugin.er + ChatColor.RED + " set replacer block by left clicking");
                                                return;
                                        }
                                        if (plugin.blockdata.containsKey(p)) { // if block type has a data value
                                                // The double cast unboxes the stored Integer, then
                                                // narrows it to the byte the API takes; the value
                                                // came from a byte, so nothing is lost. The true
                                                // flag applies physics to the changed block.
                                                p.getTargetBlock(null, plugin.range).setTypeIdAndData(plugin.blocktype.get(p), (byte) (int) plugin.blockdata.get(p), true);
                                         
                                                return;
                                        }
                                        else{
                                        p.getTargetBlock(null, plugin.range).setTypeId(plugin.blocktype.get(p));
                                        return;
                                        }
                                }
                                

                                
                
                                
                        }
                        // non block placer tool//
                        
                        else if (e.getAction().equals(Action.LEFT_CLICK_AIR))
                        {
                                Block b = p.getTargetBlock(null, plugin.range);
                                // Removes the far block outright by setting it to air, rather than
                                // breaking it.
                                b.setTypeId(Material.AIR.getId());
                                return;
                        }
                        
                        else if (e.getAction().equals(Action.RIGHT_CLICK_AIR) && p.getItemInHand().getType().isBlock()){
                                Block b = p.getTargetBlock(null, plugin.range);
                        	// The blocks along the sight line up to the range. The list confirms
                        	// that the target was really reached and picks which face the player
                        	// is looking at.
                        	List<Block> blist = p.getLineOfSight(null, plugin.range);
                                // The target must be in that list and must not be air, which rules
                                // out looking at open sky; the 127 bound keeps the target below
                                // that height.
                                if (blist.contains(b) && b.getY() < 127 && !b.getType().equals(Material.AIR)){
                                      
                                        // The six face neighbours of the target: above, the four
                                        // horizontal sides, and below.
                                        Location[] locs = new Location[6];
                        	World world = p.getWorld();
                        	locs[0] = new Location(world, b.getX(),b.getY()+1, b.getZ());
                        	locs[1] = new Location(world, b.getX()+1,b.getY(), b.getZ());
                        	locs[2] = new Location(world, b.getX()-1,b.getY(), b.getZ());
                        	locs[3] = new Location(world, b.getX(),b.getY(), b.getZ()+1);
                        	locs[4] = new Location(world, b.getX(),b.getY(), b.getZ()-1);
                        	locs[5] = new Location(world, b.getX(),b.getY()-1, b.getZ());
                                for (int i=0; i<locs.length; i++){
                                
                                	
                                        Block nB = world.getBlockAt(locs[i]);
                                
                                	
                                        // A neighbour qualifies only if the sight line passed
                                        // through it and it is air, so the new block lands on the
                                        // side facing the player. For example, looking down onto a
                                        // block at y 64 puts the air at y 65 in the list, and that
                                        // block is filled. The loop fills every qualifying
                                        // neighbour rather than stopping at the first.
                                        if(blist.contains(nB) && nB.getType().equals(Material.AIR) && nB.getY() < 127){
                                                
                                              int id = p.getItemInHand().getTypeId();
                                              // This is the data value of the held stack. Zero
                                              // takes the plain setTypeId path, the same rule as
                                              // in the replacer branch.
                                              byte data= p.getItemInHand().getData().getData();
                                              if (data !=0){
                                              nB.setTypeIdAndData(id, data, true);
                                              }
                                              else
                                              {
                                            	  nB.setTypeId(id);
                                            	  
                                              }
                                              
                                              
                                        }
                                }
                               
                                
                        }
                        return;
                        }
                }
        }
}
