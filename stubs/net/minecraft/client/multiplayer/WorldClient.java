package net.minecraft.client.multiplayer;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

/** Stand-in for Minecraft 1.12.2's client world: a list of entities and the boxes of solid blocks. */
public class WorldClient {
	public final List<Entity> entities=new ArrayList<>();
	public final List<AxisAlignedBB> blocks=new ArrayList<>();

	public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> predicate) {
		List<Entity> found=new ArrayList<>();
		for(Entity entity : entities) {
			if(entity!=except&&entity.func_174813_aQ().intersects(box)&&predicate.apply(entity))found.add(entity);
		}
		return found;
	}
	/**
	 * The three flags are ignored in this stub, which tests every box and keeps the nearest hit,
	 * while the game steps block by block.
	 */
	public RayTraceResult func_147447_a(Vec3d from, Vec3d to, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
		RayTraceResult nearest=null;
		for(AxisAlignedBB block : blocks) {
			RayTraceResult hit=block.func_72327_a(from,to);
			if(hit!=null&&(nearest==null||from.func_72436_e(hit.field_72307_f)<from.func_72436_e(nearest.field_72307_f)))nearest=hit;
		}
		return nearest;
	}
}
