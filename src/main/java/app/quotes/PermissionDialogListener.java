/*
 * Handles a dialog button press by asking the system for one storage-read permission on the
 * fragment's host activity. It passes the fragment's permissionRequestCode so the result callback
 * can be matched to this request. Kind 0 requests READ_MEDIA_IMAGES; any other kind requests
 * READ_EXTERNAL_STORAGE.
 */
package app.quotes;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class PermissionDialogListener
        implements
        DialogInterface.OnClickListener
{
    public final int kind;
    public final QuoteListFragment listFragment;

    public PermissionDialogListener(QuoteListFragment listFragment, int kind)
    {
        this.kind = kind;
        this.listFragment = listFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The which argument is not read, so every button wired to this listener triggers the
        // request.
        switch (kind) {
            case 0:
                final QuoteListFragment instance = listFragment;
                String[] permissions = new String[1];
                permissions[0] = Manifest.permission.READ_MEDIA_IMAGES;
                ActivityCompat.requestPermissions(instance.hostActivity, permissions, instance.permissionRequestCode);
                break;
            default:
                final QuoteListFragment fragment = listFragment;
                String[] perm = new String[1];
                perm[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
                ActivityCompat.requestPermissions(fragment.hostActivity, perm, fragment.permissionRequestCode);
                break;
        }
    }
}
