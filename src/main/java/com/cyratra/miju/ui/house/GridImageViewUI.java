/*
 * Lets the user pick photos from a grid and returns them to the caller as a list of PicCache
 * objects under the picCacheList extra. Saving shows a progress dialog, then loadPhotos encodes
 * the adapter's selected photos in the background and hands off to either saveResult or
 * showEmptyWarning on the UI thread; both of them dismiss the dialog. decodeThumbnail turns the
 * path at a given index of imagePaths into a bitmap scaled to the thumbnail bounds. onResume
 * starts the loader thread on the first resume and notifies it on later ones.
 */
package com.cyratra.miju.ui.house;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.GridView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.PhotoAdapter;
import com.cyratra.miju.util.BitmapUtils;
import com.cyratra.miju.util.CommonUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_pic_grid)
public class GridImageViewUI
    extends BaseActivity
{

    @Extra
    ArrayList<String> imagePaths;

    @ViewById
    TextView currentCountView;

    @ViewById
    TextView totalCountView;

    @Bean
    PhotoAdapter photoAdapter;


    @ViewById
    GridView gridView;

    @Extra
    int photoCount;

    ProgressDialog progressDialog;

    ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();

    private int thumbWidth = 150;

    private int thumbHeight = 150;

    float density = 1.0f;

    private boolean started = true;

    @AfterViews
    void setupViews()
    {
        // At most eight photos in all: with photoCount 3, up to 5 more can be picked and the label
        // reads /5.
        int total = 8 - photoCount;

        totalCountView.setText("/" + total);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;

        photoAdapter.selection.limitListener = new SelectLimitListener(this, total);
        // The adapter is given the photos list, which starts empty.
        photoAdapter.setPhotos(photos);

        gridView.setAdapter(photoAdapter);
    }



    @UiThread
    void saveResult(ArrayList<PicCache> _cacheList)
    {
        Intent i = new Intent();

        i.putExtra("picCacheList", _cacheList);

        setResult(RESULT_OK, i);

        // The dialog is dismissed before leaving; onBackClicked then finishes through
        // onBackPressed with the result already set.
        CommonUtils.dismissDialog(progressDialog);

        onBackClicked();
    }

    @Click
    public void onBackClicked()
    {
        onBackPressed();
    }

    @Click
    void onSaveClicked()
    {
        progressDialog = CommonUtils.showProgressDialog(getActivity(),
                "正在保存...");

        loadPhotos();
    }

    @Background
    void loadPhotos()
    {
        ArrayList<PhotoItem> selectedPhotos = photoAdapter.getSelectedPhotos();

        ArrayList<PicCache> cacheList = new ArrayList<PicCache>();

        // A null or empty selection returns no result and shows a warning instead; the dialog
        // stays up until showEmptyWarning dismisses it.
        if ((selectedPhotos != null) && (selectedPhotos.size() > 0))
        {
            for (PhotoItem photo : selectedPhotos)
            {
                PicCache p = new PicCache();

                // There is one PicCache per selected photo, in the order the adapter returns them,
                // each holding the file as encoded by BitmapUtils.
                p.filePhoto = BitmapUtils.encodeFile(photo.path);

                cacheList.add(p);
            }

            saveResult(cacheList);
        }
        else
        {
            showEmptyWarning();

        }
    }

    @UiThread
    void showEmptyWarning()
    {
        showToast("请至少选择一张图片再保存");
        CommonUtils.dismissDialog(progressDialog);
    }

    /**
     * Returns null when position is outside imagePaths or the file cannot be decoded. The file is
     * decoded twice: first only its bounds, to pick a power-of-two sample size, then the sampled
     * pixels.
     */
    final Bitmap decodeThumbnail(int position, int sampleSize)
    {
        if ((position >= 0) && (position < imagePaths.size()))
        {
            String path = imagePaths.get(position);

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(path, opts);

            int width = opts.outWidth;
            int height = opts.outHeight;

            int size = 1;

            // double the sample size until the image fits twice the thumbnail bounds
            while ((width / size > (thumbHeight * 2 * sampleSize))
                    || (height / size > (thumbWidth * 2 * sampleSize)))
            {
                // Example with 150x150 thumbnails and sampleSize 1, which gives a limit of 300: a
                // 1200x900 file goes through 1200 > 300 and 600 > 300, then 300 and 225 both fit,
                // so size ends at 4.
                size *= 2;
            }

            opts = new BitmapFactory.Options();
            opts.inSampleSize = size;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap bm = BitmapFactory.decodeFile(path, opts);

            if (bm != null)
            {
                height = bm.getHeight();
                width = bm.getWidth();

                float px = (float) width / height;
                // ct is the thumbnail's aspect ratio, which is 1 with the defaults. An image at
                // least that wide fills the width bound and its height follows from the ratio;
                // otherwise it is the reverse. A 300x225 bitmap gives px 1.33, destW 150 and destH
                // 112.
                float ct = (float) thumbHeight / (float) thumbWidth;

                int destW = px >= ct ? thumbHeight * sampleSize : (int) (thumbWidth
                        * sampleSize * px);
                int destH = px >= ct ? (int) (thumbHeight * sampleSize / px)
                        : thumbWidth * sampleSize;

                float rx = destW / (float) width;
                float ry = destH / (float) height;

                Matrix matrix = new Matrix();
                matrix.postScale(rx, ry);

                // The matrix scales the whole decoded bitmap to destW x destH with filtering, and
                // the result is a new bitmap.
                bm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);

                return bm;
            }
        }

        return null;
    }

    private Thread loadThread = new ThumbnailLoader(this);

    Handler handler = new ThumbnailHandler(this);

     boolean destroyed;

     boolean unusedFlag;

    @Override
    protected void onDestroy()
    {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        if (loadThread.isAlive())
        {
            // wake the waiting loader thread
            synchronized (loadThread)
            {
                // notify must be called while holding the thread's monitor, otherwise it throws
                // IllegalMonitorStateException.
                loadThread.notify();
            }
        }
        else if (started)
        {
            // started flips to false so start is never called a second time, which Thread rejects
            // with IllegalThreadStateException.
            started = !started;
            
            loadThread.start();
        }
        super.onResume();
    }
}
