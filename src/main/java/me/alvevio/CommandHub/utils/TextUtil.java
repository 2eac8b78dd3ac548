/*
 * Joins the list's strings into one, with the glue between neighbours.
 */
package me.alvevio.CommandHub.utils;

import java.util.List;

public class TextUtil {

	public static String implode(List<String> list, String glue) {
		return String.join(glue, list);
	}
}
