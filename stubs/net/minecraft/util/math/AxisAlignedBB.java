package net.minecraft.util.math;

/** Stand-in for Minecraft 1.12.2's axis-aligned box. */
public class AxisAlignedBB {
	public final double[] min, max;

	/**
	 * Corners are stored as given here; the game's constructor takes the smaller of each pair as
	 * the minimum.
	 */
	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		min=new double[] {x1,y1,z1};
		max=new double[] {x2,y2,z2};
	}
	public AxisAlignedBB func_72321_a(double x, double y, double z) {
		return new AxisAlignedBB(min[0]+Math.min(x,0),min[1]+Math.min(y,0),min[2]+Math.min(z,0),max[0]+Math.max(x,0),max[1]+Math.max(y,0),max[2]+Math.max(z,0));
	}
	public AxisAlignedBB func_72314_b(double x, double y, double z) {
		return new AxisAlignedBB(min[0]-x,min[1]-y,min[2]-z,max[0]+x,max[1]+y,max[2]+z);
	}
	public AxisAlignedBB func_186662_g(double value) {
		return func_72314_b(value,value,value);
	}
	public boolean intersects(AxisAlignedBB other) {
		for(int i=0;i<3;i++) {
			if(other.max[i]<=min[i]||other.min[i]>=max[i])return false;
		}
		return true;
	}
	public RayTraceResult func_72327_a(Vec3d from, Vec3d to) {
		double[] start={from.field_72450_a,from.field_72448_b,from.field_72449_c};
		double[] delta={to.field_72450_a-start[0],to.field_72448_b-start[1],to.field_72449_c-start[2]};
		double enter=0, exit=1;
		for(int i=0;i<3;i++) {
			if(delta[i]==0) {
				if(start[i]<min[i]||start[i]>max[i])return null;
				continue;
			}
			double a=(min[i]-start[i])/delta[i], b=(max[i]-start[i])/delta[i];
			enter=Math.max(enter,Math.min(a,b));
			exit=Math.min(exit,Math.max(a,b));
		}
		return enter>exit?null:new RayTraceResult(RayTraceResult.Type.BLOCK,from.func_178787_e(new Vec3d(delta[0],delta[1],delta[2]).func_186678_a(enter)));
	}
}
