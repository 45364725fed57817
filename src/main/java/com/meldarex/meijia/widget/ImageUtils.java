/*
 * Holds static state shared by the image picker, mainly the list of chosen paths. It also has two
 * helpers: one loads a local image downsampled by a power of two until no side exceeds 1000
 * pixels, and one saves a JPEG copy of it under the order images directory.
 */
package com.meldarex.meijia.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meldarex.meijia.AppDirectories;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 用于保存网格选择的地址
 */
public class ImageUtils
{
    public static int selectedCount = 0;
    public static boolean enabled = true;
    public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    /**
     * Paths chosen in the grid; ImageGridDoneListener appends to this list only while it holds
     * fewer than nine.
     */
    public static List<String> selectedPaths = new ArrayList<String>();
    
    // 根据图片路径获取图片
    public static Bitmap decodeSampledBitmap(String imagePath) throws IOException{
	     
	     // The file is read twice: the first pass only fills in the image size, and its stream is
	     // closed before a fresh one is opened for the real decode.
	     BufferedInputStream is1 = new BufferedInputStream(new FileInputStream(new File(imagePath)));
	     BitmapFactory.Options opts = new BitmapFactory.Options();
	     opts.inJustDecodeBounds = true;
	     BitmapFactory.decodeStream(is1, null, opts);
	     is1.close();
	     
	     int width = opts.outWidth;
	     int height = opts.outHeight;
	     
	     // scale is the smallest shift that brings both sides to 1000 or less. For 4000x3000,
	     // shifts 0 and 1 leave a side above 1000 and shift 2 gives 1000x750, so scale is 2 and
	     // inSampleSize is 4.
	     int scale = 0;
	     while(true){
	     
		     if( width>>scale > 1000 || height>>scale > 1000 ){
		    	 scale++;
		     }else{
		    	 break;
		     }
	     }
	     
	     BufferedInputStream is2 = new BufferedInputStream(new FileInputStream(new File(imagePath)));
	     opts.inSampleSize = (int) Math.pow(2.0, scale);
	     opts.inJustDecodeBounds = false;
	     
	     try {
	    	 return BitmapFactory.decodeStream(is2, null, opts);
	     } finally {
	    	 is2.close();
	     }
	     
	}
    
    /**
     * Names the copy with the current time in milliseconds plus the source's extension, so
     * photo.png gets a .png name. A source path with no dot makes substring throw before any file
     * is created.
     */
    public static String saveCompressedCopy(String imagePath){
    	
    	//创建保存文件
		String addImagePath = AppDirectories.ORDER_IMAGES_DIR + System.currentTimeMillis() 
							+ imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
    	File file = new File(addImagePath);
    	BufferedOutputStream bufferedOutputStream = null;
    	
    	try {
    		
    		//获得压缩图片
    		bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
    		// The output file is opened before decoding, so a failed decode leaves an empty file
    		// at the returned path.
    		Bitmap bitmap = decodeSampledBitmap(imagePath);
    		if (bitmap == null) {
    			throw new IOException("Unable to decode image: " + imagePath);
    		}
			// The copy is encoded as JPEG at quality 100 whatever extension the name carries.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
			bufferedOutputStream.flush();
			bufferedOutputStream.close();
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bufferedOutputStream != null) {
				try {
					bufferedOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
    	// The path is returned even after an exception was caught above, so a caller cannot tell
    	// from it whether the copy was written.
    	return addImagePath;
    	
    }
    
}
