/*
 * Hosts the cocos2d-x game on Android: it loads the native library, sets up the plugin, web view
 * and sharing helpers, and builds a GL view with a stencil buffer. Static entry points open an
 * image picker, open a store page or end the process. A picked image comes back through
 * onActivityResult, is decoded into a bitmap, and its raw pixels are passed to native code through
 * returnPhotoBytes.
 */
package cn.elmelor.linkdots;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import cn.sharesdk.ShareSDKUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.plugin.PluginWrapper;
import org.go3k.utilities.ZYWebView;

public class PopDots extends Cocos2dxActivity{

	static long backKeyPressTime = 0;

	static 
	{
		// Loading here binds the native returnPhotoBytes before any instance or static method can
		// call it.
		System.loadLibrary("cocos2dcpp");
	}

	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		PluginWrapper.init(this);
		ZYWebView.setActivity(this);
		ShareSDKUtils.prepare();
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		// The chooser below asks for 5-6-5 RGB with no alpha, a 16-bit depth buffer and 8 stencil
		// bits.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// PopDots should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}


	public static void pickOnNative(){
		Activity activity =  ((Activity)Cocos2dxActivity.getContext());
		Intent getImageIntent = new Intent(Intent.ACTION_GET_CONTENT);  
		getImageIntent.setType("image/*");           
		// The chosen image arrives later in onActivityResult, which is the only place the native
		// side hears back.
		activity.startActivityForResult(getImageIntent, 1);
	}

	public static void goToAppMarket(){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse("market://details?id="+"cn.elmelor.spell");
		intent.setData(uri);
		Activity activity =  ((Activity)Cocos2dxActivity.getContext());
		if (activity != null) {
			activity.startActivity(intent);
		}
	}

	public static void exitGame(){
		// Ends the whole process at once, without finishing the activity.
		System.exit(0);
	}

	public static native void returnPhotoBytes(int width, int height, byte[] bytes, int len, boolean empty);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled picks, null data and undecodable images all report empty=true with zero sizes
		// and null bytes.
		if ( resultCode == RESULT_OK){
			if (data == null) {
				Log.e("tag1", "data is null");
				returnPhotoBytes(0, 0, null, 0, true);
				return;
			}else {
				Log.e("tag2", "data is not null");
			}

			Bitmap bitmap = null;
			ContentResolver contentResolver = getContentResolver();  
			Uri imageUri = data.getData();
			try (InputStream in = contentResolver.openInputStream(imageUri)) {
				bitmap = BitmapFactory.decodeStream(in);  
			} catch (IOException e) {
				e.printStackTrace();  
			} 

			if (bitmap == null) {
				Log.e("bitmap2", "is null");  
				returnPhotoBytes(0, 0, null, 0, true);
			}else {
				Log.e("bitmap2", "not null"); 
				// For example, a 100x50 image gives a 20000-byte array.
				int w = bitmap.getWidth(), h = bitmap.getHeight();  
				// 4 bytes per pixel, raw pixel data handed to native code
				byte[] pixels = new byte[w * h * 4];
				ByteBuffer buf = ByteBuffer.wrap(pixels);
				buf.order(ByteOrder.nativeOrder());
				bitmap.copyPixelsToBuffer(buf);
				returnPhotoBytes(w, h, pixels, pixels.length, false);
				// The pixels are already copied out, so the bitmap memory can be freed.
				bitmap.recycle();
			}
		} else {
			returnPhotoBytes(0, 0, null, 0, true);
		}
	}

}
