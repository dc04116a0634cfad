package com.raldeno.maternitymatron_inhabitant.utils;

public class IntArrays
{
	/**
	 * Empty int array
	 */
	public static int[] EMPTY_INT_ARRAY = new int[0];
}
