import brarelia.raycorrector.core.Handler;
import brarelia.raycorrector.core.LoadingPlugin;
import com.teamderpy.shouldersurfing.client.ShoulderInstance;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

/** Does the host's part, as Forge and the game would. Arguments: see the README. */
public class Example {
	public static void main(String[] args) throws Exception {
		Minecraft mc=Minecraft.func_71410_x();
		Entity player=new Entity(0,0,0);
		player.field_70177_z=Float.parseFloat(args[1]);
		player.pitch=Float.parseFloat(args[2]);
		mc.renderViewEntity=player;
		ShoulderInstance.getInstance().setShoulderSurfing(args[0].equals("on"));
		mc.field_71476_x=new RayTraceResult(RayTraceResult.Type.MISS,null);
		for(int i=3;i+3<args.length;i+=4) {
			double x=Double.parseDouble(args[i+1]), y=Double.parseDouble(args[i+2]), z=Double.parseDouble(args[i+3]);
			if(args[i].equals("block"))mc.field_71441_e.blocks.add(new AxisAlignedBB(x,y,z,x+1,y+1,z+1));
			else mc.field_71441_e.entities.add(new Entity(x,y,z));
		}
		LaunchClassLoader loader=new LaunchClassLoader(Example.class.getClassLoader());
		for(String transformer : new LoadingPlugin().getASMTransformerClass())loader.registerTransformer(transformer);
		String packets="net.minecraft.network.play.client.CPacketPlayer$";
		print("Rotation",loader.loadClass(packets+"Rotation").getConstructor(float.class,float.class,boolean.class).newInstance(player.field_70177_z,player.pitch,true));
		print("PositionRotation",loader.loadClass(packets+"PositionRotation").getConstructor(double.class,double.class,double.class,float.class,float.class,boolean.class).newInstance(0d,0d,0d,player.field_70177_z,player.pitch,true));
		Vec3d aim=Handler.currentPosHit;
		System.out.println("aim: "+aim.field_72450_a+" "+aim.field_72448_b+" "+aim.field_72449_c+", entity hit: "+(Handler.currentEntityHit!=null));
	}
	private static void print(String name, Object packet) {
		System.out.println(name+": yaw "+((CPacketPlayer)packet).getYaw()+", pitch "+((CPacketPlayer)packet).getPitch());
	}
}
