/*
 * Recomputes the yaw and pitch in outgoing player rotation packets so they point from the camera
 * entity's eyes at whatever the shoulder-surfing camera's ray reaches. redefinePacket is invoked
 * from the packet constructors patched by Trans. It asks getNewLook for a direction only while
 * shoulder surfing is on and writes it through Helper. getNewLook casts a 64-unit segment from the
 * camera position and keeps the nearer of an entity hit and a block hit. It stores the outcome in
 * the public static fields currentDirection, currentPosHit and currentEntityHit.
 */
package brarelia.raycorrector.core;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.teamderpy.shouldersurfing.client.ShoulderHelper;
import com.teamderpy.shouldersurfing.client.ShoulderInstance;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.network.play.client.Helper;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec2f;
import net.minecraft.util.math.Vec3d;

public class Handler {
	/**
	 * Copied from field_71476_x at the start of each getNewLook; a BLOCK result is reused as the
	 * block hit instead of tracing again.
	 */
	static RayTraceResult lastMCInnerRayTrace;
	/**
	 * Last computed direction, yaw first and pitch second; returned unchanged when there is no
	 * camera entity.
	 */
	public static  Vec2f currentDirection=new Vec2f(0f,0f);
	public static  Vec3d currentPosHit=new Vec3d(0,0,0);
	public static  Entity currentEntityHit=null;
	/**
	 * Leaves the packet untouched unless shoulder surfing is active, so plain first-person
	 * rotations pass through as built.
	 */
	public static void redefinePacket(CPacketPlayer packet) {
		if(ShoulderInstance.getInstance().doShoulderSurfing()) {
			Vec2f newLook=getNewLook();
			Helper.setYaw(packet,newLook.field_189982_i);
			Helper.setPitch(packet,newLook.field_189983_j);
		}
	}
	public static Vec2f getNewLook() {
		lastMCInnerRayTrace=Minecraft.func_71410_x().field_71476_x;
		Entity cameraEntity=Minecraft.func_71410_x().func_175606_aa();
		if(cameraEntity==null)return currentDirection;
		// Cleared first so it stays null unless this call finds an entity closer than the block
		// hit.
		currentEntityHit=null;
				Vec3d eyePos=cameraEntity.func_174824_e(Minecraft.func_71410_x().func_184121_ak());

				ShoulderHelper.ShoulderLook shoulderLook=ShoulderHelper.shoulderSurfingLook(cameraEntity,Minecraft.func_71410_x().func_184121_ak(),4096);
				// Rays start at the shoulder camera when it is active, but the angles below are
				// measured from eyePos, so the packet turns the eyes toward the spot the camera
				// sees.
				Vec3d cameraPos=ShoulderInstance.getInstance().doShoulderSurfing()?shoulderLook.cameraPos():eyePos;

				Vec3d lookVec=cameraEntity.func_70676_i(Minecraft.func_71410_x().func_184121_ak());
				// Fixed reach of 64 units: both the entity test and the block trace use the
				// segment from cameraPos to lookEnd.
				Vec3d lookEnd=cameraPos.func_178787_e(lookVec.func_186678_a(64));

				Entity entityHit=null;
				Vec3d entityHitVec=null;

				// Entities are only scanned when the existing ray trace did not hit a block.
				if(lastMCInnerRayTrace.field_72313_a!=RayTraceResult.Type.BLOCK)
		        {

		            List<Entity> list = Minecraft.func_71410_x().field_71441_e.func_175674_a(cameraEntity, cameraEntity.func_174813_aQ().func_72321_a(lookVec.field_72450_a * 64, lookVec.field_72448_b * 64, lookVec.field_72449_c * 64).func_72314_b(1.0D, 1.0D, 1.0D), Predicates.and(EntitySelectors.field_180132_d, new Predicate<Entity>()
		            {
		                public boolean apply(@Nullable Entity entityPredicate)
		                {
		                    return entityPredicate != null && entityPredicate.func_70067_L();
		                }
		            }));
		            // Candidates are ordered by func_72436_e to eyePos, smallest first, so the
		            // loop stops at the first box the segment crosses rather than at the nearest
		            // crossing point.
		            list.sort(Comparator.comparingDouble(candidate->candidate.func_174791_d().func_72436_e(eyePos)));
		            for (Entity entity : list)
		            {
		                AxisAlignedBB axisalignedbb = entity.func_174813_aQ().func_186662_g(entity.func_70111_Y() + 1.0D);
		                RayTraceResult raytraceresult = axisalignedbb.func_72327_a(cameraPos, lookEnd);
		                if(raytraceresult!=null) {
		                	entityHit=entity;
		                	entityHitVec=raytraceresult.field_72307_f;
		                	break;
		                }
		            }

		        }
				Vec3d blockHitVec;
				if(lastMCInnerRayTrace.field_72313_a == RayTraceResult.Type.BLOCK)
					blockHitVec=lastMCInnerRayTrace.field_72307_f;
				else {
			        // If nothing is hit, lookEnd becomes the target, so the aim falls on the far
			        // end of the segment.
			        RayTraceResult raytraceresult =Minecraft.func_71410_x().field_71441_e.func_147447_a(cameraPos, lookEnd, false, true, false);
			        if (raytraceresult != null)
			        {
			        	blockHitVec=raytraceresult.field_72307_f;
			        }else {
			        	blockHitVec=lookEnd;
			        }
				}

			    if(entityHitVec==null)
			        currentPosHit=blockHitVec;
			    else {
			    	double entityDistance=cameraPos.func_72436_e(entityHitVec);
			    	double blockDistance=cameraPos.func_72436_e(blockHitVec);
			    	// Strict comparison: on a tie the block hit wins and currentEntityHit stays
			    	// null.
			    	if(entityDistance<blockDistance) {
			    		currentEntityHit=entityHit;
			    		currentPosHit=entityHitVec;
			    	}else
			    		currentPosHit=blockHitVec;
			    }

			    // yaw from the horizontal direction, pitch from the vertical component
			    Vec3d lookDirection=currentPosHit.func_178788_d(eyePos).func_72432_b();
			    // When the direction is straight up or down this is 0, and the yaw is then the
			    // camera entity's own.
			    double xzLength=Math.sqrt(lookDirection.field_72450_a*lookDirection.field_72450_a+lookDirection.field_72449_c*lookDirection.field_72449_c);
			    // acos yields 0 to π, scaled here to 0 to 1. Example: direction (-1,0,0) gives
			    // acos(0)/π = 0.5 and yaw 90; (1,0,0) gives (2-0.5)*180 = 270; (0,0,1) gives 0.
			    double angle=Math.acos(lookDirection.field_72449_c/xzLength)/Math.PI;
			    float yaw;
			    if(lookDirection.field_72450_a<=0) {
			    	yaw=(float)(angle*180f);
			    }else {
			    	yaw=(float)((2-angle)*180f);
			    }
			    if(xzLength==0)yaw=cameraEntity.field_70177_z;
			    // Example: a direction with y = 0.5 gives asin(-0.5) = -30 degrees, so aiming
			    // upward yields a negative pitch.
			    float pitch=(float)(Math.asin(-lookDirection.field_72448_b)/Math.PI*180f);
			    currentDirection=new Vec2f(yaw,pitch);

			    return currentDirection;
	}
}
