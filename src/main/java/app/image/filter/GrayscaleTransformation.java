/*
 * Turns a Glide-loaded bitmap into grayscale: each pixel's red, green and blue are replaced by one
 * weighted mix while alpha is kept, and the result goes into a new bitmap of the source's size,
 * ignoring the requested output size.
 */
package app.image.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 转化为灰度图片的Glide Transform
 */
public class GrayscaleTransformation extends BitmapTransformation {
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width,height;
        height = toTransform.getHeight();
        width = toTransform.getWidth();
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        int []oldpixel = new int[width*height];
        int []newpixel= new int[width*height];

        toTransform.getPixels(oldpixel, 0, width, 0, 0, width, height);

        for(int i = 0; i<height;i++)
        {
            for(int k = 0;k<width;k++)
            {
                //记录当前位置ARGB像素点的灰度值
                int Curpixel,gray,red,green,blue,alpha;
                // Unsigned shift keeps alpha in 0 to 255 even when the top bit is set.
                alpha = oldpixel[k + i * width] >>> 24;
                Curpixel = oldpixel[k + i * width];
                //如果是透明色直接赋值
                if(Curpixel==0)
                {
                    newpixel[k + i * width] = Color.TRANSPARENT;
                    continue;
                }
                red = ((Curpixel & 0x00FF0000 ) >> 16);
                green = ((Curpixel & 0x0000FF00) >> 8);
                blue = ((Curpixel&0x000000FF ));
                // Weights sum to 1, so gray stays within a byte; red 200, green 100, blue 50 gives
                // 88 + 45 + 5.5 = 138.5, truncated to 138.
                gray = (int)((float)red*0.44 + (float)green*0.45 + (float)blue*0.11);
                //由灰度值重新得到一个ARGB像素值
                Curpixel = ((alpha<<24)|(gray<<16)|(gray<<8)|(gray));

                newpixel[k + i * width] = Curpixel;
            }
        }

        bmpGrayscale.setPixels(newpixel, 0, width, 0, 0, width, height);
        return bmpGrayscale;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
