package net.minecraft.launchwrapper;

import com.google.common.io.ByteStreams;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LaunchWrapper's class loader: runs every registered transformer over a class's
 * bytes, defines itself only the classes a transformer changed and leaves the rest to its parent.
 */
public class LaunchClassLoader extends ClassLoader {
	private final List<IClassTransformer> transformers=new ArrayList<>();

	public LaunchClassLoader(ClassLoader parent) {
		super(parent);
	}

	public void registerTransformer(String className) {
		try {
			transformers.add((IClassTransformer)getParent().loadClass(className).newInstance());
		}catch(ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized(getClassLoadingLock(name)) {
			Class<?> loaded=findLoadedClass(name);
			if(loaded!=null)return loaded;
			byte[] original;
			try(InputStream in=getParent().getResourceAsStream(name.replace('.','/')+".class")) {
				if(in==null)return super.loadClass(name,resolve);
				original=ByteStreams.toByteArray(in);
			}catch(java.io.IOException e) {
				throw new ClassNotFoundException(name,e);
			}
			byte[] bytes=original;
			for(IClassTransformer transformer : transformers)bytes=transformer.transform(name,name,bytes);
			// The game's loader defines every non-excluded class itself, changed or not.
			return bytes==original?super.loadClass(name,resolve):defineClass(name,bytes,0,bytes.length);
		}
	}
}
