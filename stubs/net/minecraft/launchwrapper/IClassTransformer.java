package net.minecraft.launchwrapper;

/** Stand-in for LaunchWrapper's transformer interface. */
public interface IClassTransformer {
	byte[] transform(String name, String transformedName, byte[] basicClass);
}
