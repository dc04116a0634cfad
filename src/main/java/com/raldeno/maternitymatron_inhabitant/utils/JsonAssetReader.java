/*
 * Reads a whole asset file as UTF-8 text and returns it as one string.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class JsonAssetReader
{
	public static String getJson(Context context, String fileName)
	{
		StringBuilder stringBuilder = new StringBuilder();
		AssetManager assetManager = context.getAssets();
		BufferedReader bf = null;

		try
		{
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"));

			String line;
			// readLine strips line endings, so the lines are joined with no separator between
			// them.
			while ((line = bf.readLine()) != null)
			{
				stringBuilder.append(line);
			}
		}
		catch (IOException e)
		{
			// On failure, whatever was read so far is returned; if the asset cannot be opened at
			// all, the result is an empty string.
			e.printStackTrace();
		}
		finally
		{
			CommonUtils.closeQuitely(bf);
		}

		return stringBuilder.toString();
	}
}
