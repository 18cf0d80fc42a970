/*
 * Patches two nested packet classes at load time so that their target constructors end by passing
 * the new packet to Handler.redefinePacket. For Rotation it takes the (FFZ)V constructor and for
 * PositionRotation the (DDDFFZ)V one. It copies the constructor's instructions into a new list
 * with an ALOAD 0 and a static call inserted before every plain RETURN, then re-serialises the
 * class. Any other class is returned with its bytes as given.
 */
package brarelia.raycorrector.core;

import java.util.ListIterator;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class Trans implements IClassTransformer{

	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass) {
		if(transformedName.equals("net.minecraft.network.play.client.CPacketPlayer$Rotation")) {
			ClassReader reader = new ClassReader(basicClass);
			ClassNode cnode = new ClassNode();
			reader.accept(cnode, 0);
			MethodNode rawMethod = null;
			for (MethodNode method : cnode.methods) {
				// Matched by exact descriptor; the two branches differ only in the class name and
				// this descriptor.
				if (method.name.equals("<init>") && method.desc.equals("(FFZ)V")) {
					rawMethod = method;
					break;
				}
			}
			if (rawMethod != null) {
				InsnList newInsns=new InsnList();
				ListIterator<AbstractInsnNode> it = rawMethod.instructions.iterator();
				while(it.hasNext()) {
					AbstractInsnNode insn=it.next();
					// Inserting before each RETURN makes the call run after the constructor body
					// has set the packet's fields, so Handler's yaw and pitch are the last ones
					// written.
					if (insn instanceof InsnNode && insn.getOpcode() == Opcodes.RETURN) {
						newInsns.add(new VarInsnNode(Opcodes.ALOAD,0));
						newInsns.add(new MethodInsnNode(Opcodes.INVOKESTATIC, DescriptorUtils.getInternalName("brarelia.raycorrector.core.Handler"), "redefinePacket", DescriptorUtils.getMethodDescriptor("void", "net.minecraft.network.play.client.CPacketPlayer"), false));
					}
					newInsns.add(insn);
				}
				rawMethod.instructions=newInsns;
				// The inserted code pushes one reference, and ClassWriter(0) computes no limits
				// itself, so the stack size is raised here by hand.
				rawMethod.maxStack = Math.max(rawMethod.maxStack, 1);
			} else {
				// A missing constructor aborts loading of the class instead of leaving the packets
				// unpatched.
				throw new RuntimeException(
						"What's the matter? Where is the constructor in class net.minecraft.network.play.client.CPacketPlayer$Rotation");
			}

			final ClassWriter writer=new ClassWriter(0);
			cnode.accept(writer);
			basicClass=writer.toByteArray();
			System.out.println("Class net.minecraft.network.play.client.CPacketPlayer$Rotation has been transformed.");
		}else if(transformedName.equals("net.minecraft.network.play.client.CPacketPlayer$PositionRotation")) {
			ClassReader reader = new ClassReader(basicClass);
			ClassNode cnode = new ClassNode();
			reader.accept(cnode, 0);
			MethodNode rawMethod = null;
			for (MethodNode method : cnode.methods) {
				if (method.name.equals("<init>") && method.desc.equals("(DDDFFZ)V")) {
					rawMethod = method;
					break;
				}
			}
			if (rawMethod != null) {
				InsnList newInsns=new InsnList();
				ListIterator<AbstractInsnNode> it = rawMethod.instructions.iterator();
				while(it.hasNext()) {
					AbstractInsnNode insn=it.next();
					if (insn instanceof InsnNode && insn.getOpcode() == Opcodes.RETURN) {
						newInsns.add(new VarInsnNode(Opcodes.ALOAD,0));
						newInsns.add(new MethodInsnNode(Opcodes.INVOKESTATIC, DescriptorUtils.getInternalName("brarelia.raycorrector.core.Handler"), "redefinePacket", DescriptorUtils.getMethodDescriptor("void", "net.minecraft.network.play.client.CPacketPlayer"), false));
					}
					newInsns.add(insn);
				}
				rawMethod.instructions=newInsns;
				rawMethod.maxStack = Math.max(rawMethod.maxStack, 1);
			} else {
				throw new RuntimeException(
						"What's the matter? Where is the constructor in class net.minecraft.network.play.client.CPacketPlayer$PositionRotation");
			}

			final ClassWriter writer=new ClassWriter(0);
			cnode.accept(writer);
			basicClass=writer.toByteArray();
			System.out.println("Class net.minecraft.network.play.client.CPacketPlayer$PositionRotation has been transformed.");
		}
		return basicClass;
	}

}
