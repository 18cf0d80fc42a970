package brarelia.raycorrector.core;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * Forge's entry point for this coremod: hands Trans to the class loader.
 */
public class LoadingPlugin implements IFMLLoadingPlugin{
	@Override
	public String[] getASMTransformerClass() {
		// Loaded by name and built with its no-argument constructor, so renaming Trans means
		// changing this string too.
		return new String[] {"brarelia.raycorrector.core.Trans"};
	}
	@Override
	public String getModContainerClass() {
		return null;
	}
	@Override
	public String getSetupClass() {
		return null;
	}
	@Override
	public void injectData(Map<String, Object> data) {
	}
	@Override
	public String getAccessTransformerClass() {
		return null;
	}
}
