/*
 * Handles clicks on a quote card's controls, where kind picks both the holder class and the
 * action. Kinds 0 and 2 save a snapshot of the card's quoteLayout as a JPEG once the storage-read
 * permission for the running API level is granted; otherwise they hand off to the fragment's
 * permission request. Kind 1 and any other value step through a list of background resources. Kind
 * 0 and the default cast the holder to QuoteHolder, while kinds 1 and 2 cast it to
 * ImageQuoteHolder. The fragment's backgrounds array and backgroundIndex are shared state, read
 * and advanced by every background click.
 */
package app.quotes;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.norbeno.lovewishes.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import androidx.core.content.ContextCompat;

public final class SaveImageListener
        implements
        View.OnClickListener
{
    /**
     * 0 and 2 save, and 1 and all other values change the background. Each kind is tied to a fixed
     * holder class.
     */
    public final int kind;
    public final QuoteListFragment listFragment;
    public final ViewHolder viewHolder;

    /**
     * Stores the fragment, holder and kind without checking them, so a wrong pairing shows up only
     * as a ClassCastException on click.
     */
    public SaveImageListener(
            QuoteListFragment listFragment,
            ViewHolder viewHolder,
            int kind
    )
    {
        this.kind = kind;
        this.listFragment = listFragment;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v)
    {
        final ViewHolder vh = viewHolder;
        final QuoteListFragment instance = listFragment;
        // Kinds are matched exactly: 0, 1 and 2 have their own cases, and every other value,
        // including negatives, takes the default background branch.
        switch (kind) {
            case 0:
            {
                // On API 33 and later, image access is covered by READ_MEDIA_IMAGES instead of
                // READ_EXTERNAL_STORAGE, so the permission checked depends on the running version.
                // PermissionDialogListener uses the same split.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Without the permission, nothing is drawn or written during this click; the
                    // else branch only asks the fragment to request it.
                    if (ContextCompat.checkSelfPermission(instance.hostActivity, Manifest.permission.READ_MEDIA_IMAGES)
                            ==
                            PackageManager.PERMISSION_GRANTED
                    )
                    {
                        ((QuoteHolder) vh).progressBar.setVisibility(View.VISIBLE);
                        ((QuoteHolder) vh).controlsView.setVisibility(View.INVISIBLE);
                        // controlsView is already INVISIBLE, so if it sits inside quoteLayout it
                        // is left out of the image. createBitmap needs a laid-out view, because a
                        // width or height of 0 throws IllegalArgumentException. ARGB_8888 takes 4
                        // bytes per pixel; for example, a 1080 by 1080 layout needs 4,665,600
                        // bytes.
                        final Bitmap bitmap = Bitmap.createBitmap(((QuoteHolder) vh).quoteLayout.getWidth(), ((QuoteHolder) vh).quoteLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        // The canvas draws straight into the bitmap, so the draw call fills it
                        // synchronously on this thread using each view's current visibility.
                        Canvas canvas = new Canvas(bitmap);
                        ((QuoteHolder) vh).quoteLayout.draw(canvas);
                        // From API 29 the image goes through MediaStore, which needs no file path.
                        // Older versions write into a folder on external storage and then announce
                        // the file to the media scanner.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            OutputStream fos;
                            ContentResolver resolver = instance.hostActivity.getContentResolver();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                            // RELATIVE_PATH puts the entry in the shared Pictures directory.
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                            // insert creates the MediaStore row and returns its content URI, or
                            // null if the insert fails. The bytes are written through that URI
                            // below.
                            Uri imageUrl = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            Toast.makeText(instance.hostActivity, "File Saved", Toast.LENGTH_SHORT).show();
                            ((QuoteHolder) vh).saveText.setText("Saved");
                            ((QuoteHolder) vh).saveIcon.setImageResource(R.drawable.ic_saved);
                            try {
                                // A null URI makes requireNonNull throw NullPointerException,
                                // which neither catch block handles, so onClick exits before the
                                // controls are restored.
                                fos = resolver.openOutputStream(Objects.requireNonNull(imageUrl));
                                // Quality 100 is the highest JPEG setting. JPEG has no alpha
                                // channel, so transparent parts of the layout lose their
                                // transparency.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (FileNotFoundException e) {
                                // I/O errors are only printed; the code after the try still
                                // restores the controls and calls countAction.
                                e.printStackTrace();
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                            ((QuoteHolder) vh).progressBar.setVisibility(View.INVISIBLE);
                            ((QuoteHolder) vh).controlsView.setVisibility(View.VISIBLE);
                            QuoteListFragment.countAction(instance);
                        }
                        else {
                            OutputStream fos;
                            // On this path the folder "Latest Quotes" sits at the external storage
                            // root. mkdir's boolean result is not checked; it returns false when
                            // the folder already exists, which is the case after the first save.
                            File imageFileFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Latest Quotes");
                            imageFileFolder.mkdir();
                            // String.format uses the default locale, so %d is written with that
                            // locale's digits.
                            String fileName = String.format("%d.jpg", System.currentTimeMillis());
                            File file = new File(imageFileFolder, fileName);
                            Toast.makeText(instance.hostActivity, "Saved", Toast.LENGTH_SHORT).show();
                            ((QuoteHolder) vh).saveText.setText("Saved");
                            ((QuoteHolder) vh).saveIcon.setImageResource(R.drawable.ic_saved);
                            try{
                                // The stream is opened inside the try, so a missing folder or a
                                // denied write is caught here rather than thrown out of onClick.
                                fos = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                                // The scanner broadcast lets gallery apps index the new file. It
                                // is sent only when compress, flush and close all finish without
                                // an exception.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri uri = Uri.fromFile(file);
                                intent.setData(uri);
                                instance.hostActivity.sendBroadcast(intent);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                            ((QuoteHolder) vh).progressBar.setVisibility(View.INVISIBLE);
                            ((QuoteHolder) vh).controlsView.setVisibility(View.VISIBLE);
                            // Both storage paths hide the progress bar and show the controls again
                            // before countAction.
                            QuoteListFragment.countAction(instance);
                        }
                        // afterAction runs after either storage path, but never when the
                        // permission is missing.
                        instance.afterAction();
                    }
                    else {
                        // Passes the fragment to the static requestStoragePermission; nothing is
                        // saved and afterAction is not called on this path.
                        QuoteListFragment.requestStoragePermission(instance);
                    }
                }
                else {
                    // Below API 33 the same save runs, gated on READ_EXTERNAL_STORAGE instead.
                    if (ContextCompat.checkSelfPermission(instance.hostActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                            ==
                            PackageManager.PERMISSION_GRANTED
                    )
                    {
                        ((QuoteHolder) vh).progressBar.setVisibility(View.VISIBLE);
                        ((QuoteHolder) vh).controlsView.setVisibility(View.INVISIBLE);
                        // The bitmap size follows the layout's size in pixels, not its size in dp.
                        final Bitmap bitmap = Bitmap.createBitmap(((QuoteHolder) vh).quoteLayout.getWidth(), ((QuoteHolder) vh).quoteLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        ((QuoteHolder) vh).quoteLayout.draw(canvas);
                        // Inside this branch, API 29 to 32 take the MediaStore path, and API 28
                        // and below write the file directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            OutputStream fos;
                            ContentResolver resolver = instance.hostActivity.getContentResolver();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                            // For example, on API 30 this inserts a row with a name like
                            // 1234567890123.jpg under Pictures and returns its URI.
                            Uri imageUrl = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            Toast.makeText(instance.hostActivity, "File Saved", Toast.LENGTH_SHORT).show();
                            ((QuoteHolder) vh).saveText.setText("Saved");
                            ((QuoteHolder) vh).saveIcon.setImageResource(R.drawable.ic_saved);
                            try {
                                // openOutputStream on the inserted URI opens the MediaStore file
                                // for writing in mode "w".
                                fos = resolver.openOutputStream(Objects.requireNonNull(imageUrl));
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                            ((QuoteHolder) vh).progressBar.setVisibility(View.INVISIBLE);
                            ((QuoteHolder) vh).controlsView.setVisibility(View.VISIBLE);
                            QuoteListFragment.countAction(instance);
                        }
                        else {
                            OutputStream fos;
                            // For example, on API 28 and below the image lands at /Latest
                            // Quotes/<millis>.jpg under the storage root.
                            File imageFileFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Latest Quotes");
                            imageFileFolder.mkdir();
                            String fileName = String.format("%d.jpg", System.currentTimeMillis());
                            File file = new File(imageFileFolder, fileName);
                            // The label and icon show the saved state on both storage paths,
                            // whatever the write below returns.
                            Toast.makeText(instance.hostActivity, "Saved", Toast.LENGTH_SHORT).show();
                            ((QuoteHolder) vh).saveText.setText("Saved");
                            ((QuoteHolder) vh).saveIcon.setImageResource(R.drawable.ic_saved);
                            try{
                                // FileOutputStream creates the file or truncates an existing one.
                                // A missing folder, such as after a failed mkdir, raises
                                // FileNotFoundException, which is caught below.
                                fos = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri uri = Uri.fromFile(file);
                                intent.setData(uri);
                                instance.hostActivity.sendBroadcast(intent);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                            ((QuoteHolder) vh).progressBar.setVisibility(View.INVISIBLE);
                            ((QuoteHolder) vh).controlsView.setVisibility(View.VISIBLE);
                            QuoteListFragment.countAction(instance);
                        }
                        instance.afterAction();
                    }
                    else {
                        // The request is delegated to the fragment; this click produces no image.
                        QuoteListFragment.requestStoragePermission(instance);
                    }
                }
                break;
            }
            case 1:
            {
                // The array is rebuilt on every click and stored on the fragment, so both
                // background kinds share it along with the single backgroundIndex. It holds 41
                // entries: indices 3, 7, and so on up to 39 are drawables, and the rest are
                // colors. setBackgroundResource accepts either kind of resource id.
                instance.backgrounds = new int[]{
                        R.color.bg_color_1, R.color.bg_color_11, R.color.bg_color_12, R.drawable.bg_drawable_1,
                        R.color.bg_color_13, R.color.bg_color_14, R.color.bg_color_15, R.drawable.bg_drawable_3,
                        R.color.bg_color_16, R.color.bg_color_17, R.color.bg_color_18, R.drawable.bg_drawable_4,
                        R.color.bg_color_2, R.color.bg_color_3, R.color.bg_color_4, R.drawable.bg_drawable_5,
                        R.color.bg_color_5, R.color.bg_color_6, R.color.bg_color_7, R.drawable.bg_drawable_6,
                        R.color.bg_color_8, R.color.bg_color_9, R.color.bg_color_10, R.drawable.bg_drawable_7,
                        R.color.bg_color_1, R.color.bg_color_11, R.color.bg_color_12, R.drawable.bg_drawable_8,
                        R.color.bg_color_13, R.color.bg_color_14, R.color.bg_color_15, R.drawable.bg_drawable_9,
                        R.color.bg_color_16, R.color.bg_color_17, R.color.bg_color_18, R.drawable.bg_drawable_10,
                        R.color.bg_color_2, R.color.bg_color_3, R.color.bg_color_4, R.drawable.bg_drawable_2,
                        R.color.bg_color_5
                };
                ((ImageQuoteHolder) vh).quoteLayout.setBackgroundResource(instance.backgrounds[instance.backgroundIndex]);
                // The background at the current index is applied first, then the index moves on.
                // For example, index 3 applies bg_drawable_1 and next becomes 4.
                int next = instance.backgroundIndex + 1;
                // next is the index just past the applied entry. So next being a multiple of 4
                // from 4 to 40 means a drawable was just applied, and only then is the overlay
                // hidden; a color entry keeps it visible.
                instance.backgroundIndex = next;
                // the overlay is hidden after every fourth background
                if (next != 4 && next != 8 && next != 12 && next != 16 && next != 20 && next != 24 && next != 28 && next != 32 && next != 36
                        && next != 40)
                {
                    ((ImageQuoteHolder) vh).overlayView.setVisibility(View.VISIBLE);
                }
                else {
                    ((ImageQuoteHolder) vh).overlayView.setVisibility(View.GONE);
                }
                // The wrap compares against length - 1, which is 40. After index 39 is applied the
                // index returns to 0, so the cycle covers indices 0 to 39.
                if (instance.backgroundIndex == instance.backgrounds.length - 1) {
                    instance.backgroundIndex = 0;
                }
                // Called after the index update, so the fragment sees the index the next click
                // will apply.
                QuoteListFragment.onBackgroundChanged(instance);
                break;
            }
            case 2:
            {
                // Same save flow as kind 0, with the holder cast to ImageQuoteHolder; its
                // quoteLayout, progressBar, controlsView, saveText and saveIcon are used in the
                // same order.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(instance.hostActivity, Manifest.permission.READ_MEDIA_IMAGES)
                            ==
                            PackageManager.PERMISSION_GRANTED
                    )
                    {
                        ((ImageQuoteHolder) vh).progressBar.setVisibility(View.VISIBLE);
                        ((ImageQuoteHolder) vh).controlsView.setVisibility(View.INVISIBLE);
                        // The snapshot includes whatever background kind 1 last set on this
                        // holder's quoteLayout.
                        final Bitmap bitmap = Bitmap.createBitmap(((ImageQuoteHolder) vh).quoteLayout.getWidth(), ((ImageQuoteHolder) vh).quoteLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        ((ImageQuoteHolder) vh).quoteLayout.draw(canvas);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            OutputStream fos;
                            ContentResolver resolver = instance.hostActivity.getContentResolver();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                            // The row exists as soon as insert returns, before any bytes are
                            // written. A caught failure in the try below leaves the row in place.
                            Uri imageUrl = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            Toast.makeText(instance.hostActivity, "File Saved", Toast.LENGTH_SHORT).show();
                            ((ImageQuoteHolder) vh).saveText.setText("Saved");
                            ((ImageQuoteHolder) vh).saveIcon.setImageResource(R.drawable.ic_saved);
                            try {
                                // Written exactly as in kind 0: quality 100 keeps compression loss
                                // smallest, at the cost of larger files.
                                fos = resolver.openOutputStream(Objects.requireNonNull(imageUrl));
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                            ((ImageQuoteHolder) vh).progressBar.setVisibility(View.INVISIBLE);
                            ((ImageQuoteHolder) vh).controlsView.setVisibility(View.VISIBLE);
                            // Reached whether or not the write succeeded, since the catch blocks
                            // above absorb I/O errors.
                            QuoteListFragment.countAction(instance);
                        }
                        else {
                            OutputStream fos;
                            File imageFileFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Latest Quotes");
                            imageFileFolder.mkdir();
                            String fileName = String.format("%d.jpg", System.currentTimeMillis());
                            File file = new File(imageFileFolder, fileName);
                            Toast.makeText(instance.hostActivity, "Saved", Toast.LENGTH_SHORT).show();
                            ((ImageQuoteHolder) vh).saveText.setText("Saved");
                            ((ImageQuoteHolder) vh).saveIcon.setImageResource(R.drawable.ic_saved);
                            try{
                                fos = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                                // close comes before this intent, so the scanner reads a finished
                                // file.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri uri = Uri.fromFile(file);
                                intent.setData(uri);
                                instance.hostActivity.sendBroadcast(intent);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                            ((ImageQuoteHolder) vh).progressBar.setVisibility(View.INVISIBLE);
                            ((ImageQuoteHolder) vh).controlsView.setVisibility(View.VISIBLE);
                            QuoteListFragment.countAction(instance);
                        }
                        // afterAction follows either storage path, once the controls are visible
                        // again.
                        instance.afterAction();
                    }
                    else {
                        QuoteListFragment.requestStoragePermission(instance);
                    }
                }
                else {
                    // Below API 33 the check is READ_EXTERNAL_STORAGE, matching the default branch
                    // of PermissionDialogListener.
                    if (ContextCompat.checkSelfPermission(instance.hostActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                            ==
                            PackageManager.PERMISSION_GRANTED
                    )
                    {
                        ((ImageQuoteHolder) vh).progressBar.setVisibility(View.VISIBLE);
                        ((ImageQuoteHolder) vh).controlsView.setVisibility(View.INVISIBLE);
                        final Bitmap bitmap = Bitmap.createBitmap(((ImageQuoteHolder) vh).quoteLayout.getWidth(), ((ImageQuoteHolder) vh).quoteLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        ((ImageQuoteHolder) vh).quoteLayout.draw(canvas);
                        // API 29 to 32 use MediaStore here, and API 28 and below use the direct
                        // file write.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            OutputStream fos;
                            ContentResolver resolver = instance.hostActivity.getContentResolver();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                            Uri imageUrl = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            Toast.makeText(instance.hostActivity, "File Saved", Toast.LENGTH_SHORT).show();
                            ((ImageQuoteHolder) vh).saveText.setText("Saved");
                            ((ImageQuoteHolder) vh).saveIcon.setImageResource(R.drawable.ic_saved);
                            try {
                                fos = resolver.openOutputStream(Objects.requireNonNull(imageUrl));
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                            ((ImageQuoteHolder) vh).progressBar.setVisibility(View.INVISIBLE);
                            ((ImageQuoteHolder) vh).controlsView.setVisibility(View.VISIBLE);
                            // Called once per save attempt on this path, whatever the write
                            // outcome.
                            QuoteListFragment.countAction(instance);
                        }
                        else {
                            OutputStream fos;
                            // The folder path is built as a string. A later save reuses the
                            // existing folder, since mkdir does not touch it.
                            File imageFileFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Latest Quotes");
                            imageFileFolder.mkdir();
                            String fileName = String.format("%d.jpg", System.currentTimeMillis());
                            File file = new File(imageFileFolder, fileName);
                            Toast.makeText(instance.hostActivity, "Saved", Toast.LENGTH_SHORT).show();
                            ((ImageQuoteHolder) vh).saveText.setText("Saved");
                            ((ImageQuoteHolder) vh).saveIcon.setImageResource(R.drawable.ic_saved);
                            try{
                                fos = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri uri = Uri.fromFile(file);
                                intent.setData(uri);
                                instance.hostActivity.sendBroadcast(intent);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                            ((ImageQuoteHolder) vh).progressBar.setVisibility(View.INVISIBLE);
                            ((ImageQuoteHolder) vh).controlsView.setVisibility(View.VISIBLE);
                            QuoteListFragment.countAction(instance);
                        }
                        instance.afterAction();
                    }
                    else {
                        // No permission means no snapshot: only the fragment's request method
                        // runs.
                        QuoteListFragment.requestStoragePermission(instance);
                    }
                }
                break;
            }
            default:
            {
                // Same background cycle as kind 1, applied to a QuoteHolder. Both kinds read and
                // advance the fragment's single backgroundIndex, so alternating between holders
                // continues one sequence.
                instance.backgrounds = new int[]{
                        R.color.bg_color_1, R.color.bg_color_11, R.color.bg_color_12, R.drawable.bg_drawable_1,
                        R.color.bg_color_13, R.color.bg_color_14, R.color.bg_color_15, R.drawable.bg_drawable_3,
                        R.color.bg_color_16, R.color.bg_color_17, R.color.bg_color_18, R.drawable.bg_drawable_4,
                        R.color.bg_color_2, R.color.bg_color_3, R.color.bg_color_4, R.drawable.bg_drawable_5,
                        R.color.bg_color_5, R.color.bg_color_6, R.color.bg_color_7, R.drawable.bg_drawable_6,
                        R.color.bg_color_8, R.color.bg_color_9, R.color.bg_color_10, R.drawable.bg_drawable_7,
                        R.color.bg_color_1, R.color.bg_color_11, R.color.bg_color_12, R.drawable.bg_drawable_8,
                        R.color.bg_color_13, R.color.bg_color_14, R.color.bg_color_15, R.drawable.bg_drawable_9,
                        R.color.bg_color_16, R.color.bg_color_17, R.color.bg_color_18, R.drawable.bg_drawable_10,
                        R.color.bg_color_2, R.color.bg_color_3, R.color.bg_color_4, R.drawable.bg_drawable_2,
                        R.color.bg_color_5
                };
                ((QuoteHolder) vh).quoteLayout.setBackgroundResource(instance.backgrounds[instance.backgroundIndex]);
                // For example, index 10 applies bg_color_18 and next is 11, which is not a
                // multiple of 4, so the overlay is shown.
                int next = instance.backgroundIndex + 1;
                instance.backgroundIndex = next;
                // the overlay is hidden after every fourth background
                if (next != 4 && next != 8 && next != 12 && next != 16 && next != 20 && next != 24 && next != 28 && next != 32 && next != 36
                        && next != 40)
                {
                    ((QuoteHolder) vh).overlayView.setVisibility(View.VISIBLE);
                }
                else {
                    ((QuoteHolder) vh).overlayView.setVisibility(View.GONE);
                }
                // Without this reset the next click would apply index 40, and the one after would
                // read index 41, past the end of the 41-entry array.
                if (instance.backgroundIndex == instance.backgrounds.length - 1) {
                    instance.backgroundIndex = 0;
                }
                // The fragment is passed on only after the index is final, including after a wrap
                // to 0.
                QuoteListFragment.onBackgroundChanged(instance);
                break;
            }
        }
    }
}
