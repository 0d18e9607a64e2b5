package com.quarevik.qggame.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

   public Bitmap loadBitmap(String fullFileName, int reqWidth, int reqHeight) {
       return decodeSampledBitmap(fullFileName, reqWidth, reqHeight);
   }

   public static Bitmap decodeSampledBitmap(String fullFileName,
           int reqWidth, int reqHeight) {
	   // First decode with inJustDecodeBounds=true to check dimensions
       final BitmapFactory.Options options = new BitmapFactory.Options();
       // This pass only fills outWidth and outHeight and allocates no pixels.
       options.inJustDecodeBounds = true;
       BitmapFactory.decodeFile(fullFileName, options);

       // Calculate inSampleSize
       options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

       // Decode bitmap with inSampleSize set
       options.inJustDecodeBounds = false;
       // RGB_565 uses 2 bytes per pixel and has no alpha channel.
       options.inPreferredConfig = Bitmap.Config.RGB_565;
       return BitmapFactory.decodeFile(fullFileName, options);
   }
   
   public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
       // Raw height and width of image
       final int height = options.outHeight;
       final int width = options.outWidth;
       int inSampleSize = 1;

       // The ratio comes from the shorter side, rounded to the nearest whole number. For example,
       // a 4000x3000 image requested at 800x600 gives 3000/600 = 5.
       if (height > reqHeight || width > reqWidth) {

           // Calculate ratios of height and width to requested height and width
    	   if (width > height)
    		   inSampleSize = Math.round((float)height / (float)reqHeight);
    	   else
    		   inSampleSize = Math.round((float)width / (float)reqWidth); 
       }
       return inSampleSize;
   }
}
