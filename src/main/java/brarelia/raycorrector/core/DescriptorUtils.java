/*
 * Builds JVM method descriptors from dotted type names: getMethodDescriptor puts the parameter
 * codes in parentheses and appends the return code, so ("void","int","java.lang.String") gives
 * (ILjava/lang/String;)V.
 */
package brarelia.raycorrector.core;

import java.util.Arrays;
import java.util.List;

/**
 * Turns Java type names into the internal names and descriptors the bytecode uses.
 */
public class DescriptorUtils {
	private static final List<String> PRIMITIVES=Arrays.asList("void","boolean","byte","char","short","int","long","float","double");

	public static String getInternalName(String className) {
		return className.replace('.','/');
	}
	public static String getMethodDescriptor(String returnType, String... parameterTypes) {
		StringBuilder desc=new StringBuilder("(");
		for(String type : parameterTypes)desc.append(typeDescriptor(type));
		return desc.append(')').append(typeDescriptor(returnType)).toString();
	}
	private static String typeDescriptor(String type) {
		int primitive=PRIMITIVES.indexOf(type);
		// PRIMITIVES and VZBCSIJFD share one order, so "int" at index 5 gives I; any name not in
		// the list becomes L, its slashed name and a semicolon.
		return primitive<0?"L"+getInternalName(type)+";":String.valueOf("VZBCSIJFD".charAt(primitive));
	}
}
