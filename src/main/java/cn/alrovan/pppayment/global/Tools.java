package cn.alrovan.pppayment.global;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Resource lookup by name and file helpers for the plug-in, whose screens carry no R class.
 */
public class Tools {
	/** typeCode: 1 id, 2 layout, 3 string, 4 drawable, 5 anim. */
	public static int getResourceId(Context ctx, String name, int typeCode) {
		String[] types = { "", "id", "layout", "string", "drawable", "anim" };
		return ctx.getResources().getIdentifier(name, types[typeCode], ctx.getPackageName());
	}

	/** Loads the native library at its absolute path. */
	public static void loadLibrary(Context ctx, String absPath) {
		System.load(absPath);
	}

	/** Opens one of the plug-in's assets. */
	public InputStream openStream(Context ctx, String name) throws IOException {
		return ctx.getAssets().open(name);
	}

	/** Reads at most length bytes from the stream and closes it. */
	public byte[] readBytes(Context ctx, InputStream is, long length) throws IOException {
		byte[] buffer = new byte[(int) length];
		int read = 0;
		int n;
		while (read < buffer.length && (n = is.read(buffer, read, buffer.length - read)) != -1) {
			read += n;
		}
		is.close();
		byte[] content = new byte[read];
		System.arraycopy(buffer, 0, content, 0, read);
		return content;
	}
}
