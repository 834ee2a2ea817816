// Stand-in for the game's RenderPipeline (com.mojang.blaze3d.pipeline): called members only.
package com.mojang.blaze3d.pipeline;

public final class RenderPipeline {
	private final String location;

	public RenderPipeline(String location) {
		this.location = location;
	}

	@Override
	public String toString() {
		return "RenderPipeline[" + this.location + "]";
	}
}
