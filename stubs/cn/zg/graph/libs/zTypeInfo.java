/*
 * Replacement of the maker's drawing library cn.zg.graph.libs, which can't be had: written from
 * its callers in this project, with only the members that they use.
 */
package cn.zg.graph.libs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A small device table: the top and bottom of the usable stage, by model name or by portrait "WxH". */
public class zTypeInfo {
	public static class Info {
		public String name;
		public float width, top, bottom;

		Info(String name, float width, float top, float bottom) {
			this.name = name;
			this.width = width;
			this.top = top;
			this.bottom = bottom;
		}
	}

	public List<Info> infoList = new ArrayList<>(Arrays.asList(
			new Info("SC-06D", 720, 60, 1100),
			new Info("480x854", 480, 40, 760),
			new Info("540x960", 540, 44, 860),
			new Info("1080x1920", 1080, 75, 1700)));
}
