/*
 * Checks against the stub game that Handler.getNewLook aims from the player's eye at the first
 * thing on the shoulder camera's ray, and that Trans makes the Rotation and PositionRotation
 * packets carry that look while shoulder surfing is on. Handler reports through static fields,
 * which the tests read after each call.
 */
package brarelia.raycorrector.core;

import static org.junit.Assert.*;

import com.google.common.io.ByteStreams;
import com.teamderpy.shouldersurfing.client.ShoulderInstance;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec2f;
import net.minecraft.util.math.Vec3d;

import org.junit.Before;
import org.junit.Test;

/** The player stands at the origin looking along +z; the camera sits at (-0.75, 1.6, -4). */
public class RayCorrectorTest {
	/**
	 * mc is one shared instance, while JUnit makes a fresh test object per test, so setUp must
	 * reset mc's world, camera entity and trace each time.
	 */
	Minecraft mc=Minecraft.func_71410_x();
	Entity player=new Entity(0,0,0);
	Entity target=new Entity(-0.75,0,10);

	@Before
	public void setUp() {
		mc.renderViewEntity=player;
		mc.field_71441_e=new WorldClient();
		mc.field_71441_e.entities.add(player);
		mc.field_71441_e.entities.add(target);
		mc.field_71476_x=new RayTraceResult(RayTraceResult.Type.MISS,null);
		ShoulderInstance.getInstance().setShoulderSurfing(true);
	}

	static void assertLook(double x, double y, double z, Vec2f look) {
		// Turns an aim offset from the eye into yaw in [0,360) and pitch, both in degrees:
		// (-0.75,0,8.7) gives about 4.93 and 0, and (3,-1,3) gives 315 and about 13.26.
		assertEquals((Math.toDegrees(Math.atan2(-x,z))+360)%360,look.field_189982_i,1e-3);
		assertEquals(Math.toDegrees(Math.asin(-y/Math.sqrt(x*x+y*y+z*z))),look.field_189983_j,1e-3);
	}

	@Test
	public void nearerOfEntityAndBlockIsAimedAt() {
		mc.field_71441_e.blocks.add(new AxisAlignedBB(-1,1,20,0,2,21));
		// The entity's box, grown by 1, is entered at z 8.7.
		assertLook(-0.75,0,8.7,Handler.getNewLook());
		assertSame(target,Handler.currentEntityHit);
		// Its near face at z 5 comes before the entity's 8.7, so the block wins and no entity is
		// kept.
		mc.field_71441_e.blocks.add(new AxisAlignedBB(-1,1,5,0,2,6));
		assertLook(-0.75,0,5,Handler.getNewLook());
		assertNull(Handler.currentEntityHit);
	}

	@Test
	public void entityFromTheGameTraceIsStillAimedAt() {
		// The game gives the entity's true face at z 9.7, yet the aim stays at the grown box's
		// 8.7.
		mc.field_71476_x=new RayTraceResult(RayTraceResult.Type.ENTITY,new Vec3d(-0.75,1.6,9.7));
		assertLook(-0.75,0,8.7,Handler.getNewLook());
		assertSame(target,Handler.currentEntityHit);
	}

	@Test
	public void farEndOfTheRayWithNothingInRange() {
		mc.field_71441_e.entities.remove(target);
		// With the world empty, the aim falls at z 60, 64 past the camera.
		assertLook(-0.75,0,60,Handler.getNewLook());
		assertNull(Handler.currentEntityHit);
	}

	@Test
	public void blockFromTheGameTraceIsAimedAtAsItIs() {
		// A block from the game's trace is aimed at directly, even though (3,0.6,3) is off the
		// camera's ray.
		mc.field_71476_x=new RayTraceResult(RayTraceResult.Type.BLOCK,new Vec3d(3,0.6,3));
		assertLook(3,-1,3,Handler.getNewLook());
		assertNull(Handler.currentEntityHit);
	}

	@Test
	public void straightDownKeepsTheEntityYaw() {
		player.field_70177_z=30;
		player.pitch=90;
		// The hit is straight below the eye, an offset with no horizontal part to take a yaw from,
		// so yaw 30 must survive exactly.
		mc.field_71476_x=new RayTraceResult(RayTraceResult.Type.BLOCK,new Vec3d(0,0,0));
		Vec2f look=Handler.getNewLook();
		assertEquals(30,look.field_189982_i,0);
		assertEquals(90,look.field_189983_j,1e-3);
	}

	@Test
	public void withoutCameraEntityThePreviousLookComesBack() {
		Vec2f previous=Handler.getNewLook();
		Vec3d hit=Handler.currentPosHit;
		Entity entity=Handler.currentEntityHit;
		mc.renderViewEntity=null;
		assertSame(previous,Handler.getNewLook());
		assertSame(hit,Handler.currentPosHit);
		assertSame(entity,Handler.currentEntityHit);
	}

	static final String PACKETS="net.minecraft.network.play.client.CPacketPlayer$";

	CPacketPlayer[] build() throws Exception {
		LaunchClassLoader loader=new LaunchClassLoader(getClass().getClassLoader());
		for(String transformer : new LoadingPlugin().getASMTransformerClass())loader.registerTransformer(transformer);
		// Reflection is needed because these classes belong to the new loader; the cast works only
		// if Trans leaves CPacketPlayer itself unchanged, so that the loader takes the parent's
		// copy as superclass.
		return new CPacketPlayer[] {
				(CPacketPlayer)loader.loadClass(PACKETS+"Rotation").getConstructor(float.class,float.class,boolean.class).newInstance(10f,20f,true),
				(CPacketPlayer)loader.loadClass(PACKETS+"PositionRotation").getConstructor(double.class,double.class,double.class,float.class,float.class,boolean.class).newInstance(0d,0d,0d,10f,20f,true)};
	}

	@Test
	public void patchedPacketsCarryTheCorrectedLook() throws Exception {
		for(CPacketPlayer packet : build()) {
			assertLook(-0.75,0,8.7,new Vec2f(packet.getYaw(),packet.getPitch()));
		}
		ShoulderInstance.getInstance().setShoulderSurfing(false);
		for(CPacketPlayer packet : build()) {
			assertEquals(10,packet.getYaw(),0);
			assertEquals(20,packet.getPitch(),0);
		}
	}

	@Test
	public void packetClassWithoutItsConstructorStopsAndOthersPassUntouched() throws Exception {
		// The outer class's bytes lack the packets' constructors, so Trans must throw when given
		// them under either packet name.
		byte[] bytes=ByteStreams.toByteArray(getClass().getResourceAsStream("/net/minecraft/network/play/client/CPacketPlayer.class"));
		for(String name : new String[] {"Rotation","PositionRotation"}) {
			try {
				new Trans().transform(PACKETS+name,PACKETS+name,bytes);
				fail();
			}catch(RuntimeException expected) {
			}
		}
		// Any other class must come back as the same array, which the loader reads as untouched.
		assertSame(bytes,new Trans().transform("a","net.minecraft.network.play.client.CPacketPlayer",bytes));
	}
}
