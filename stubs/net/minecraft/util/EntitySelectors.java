package net.minecraft.util;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;

/** Stand-in for Minecraft 1.12.2's entity selectors. */
public class EntitySelectors {
	public static final Predicate<Entity> field_180132_d=entity->!entity.spectator;
}
