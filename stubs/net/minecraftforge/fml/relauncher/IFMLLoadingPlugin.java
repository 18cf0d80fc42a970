package net.minecraftforge.fml.relauncher;

import java.util.Map;

/** Stand-in for Forge's coremod entry point. */
public interface IFMLLoadingPlugin {
	String[] getASMTransformerClass();
	String getModContainerClass();
	String getSetupClass();
	void injectData(Map<String, Object> data);
	String getAccessTransformerClass();
}
