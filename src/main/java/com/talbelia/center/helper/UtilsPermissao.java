/*
 * Runtime-permission and photo-source helpers for Android screens. The camera path goes from
 * showPictureDialog to takePhotoFromCamera, which calls checkAndRequestPermissions and starts the
 * capture intent only when CAMERA is already granted; otherwise the system request goes out with
 * code 103, and the outcome arrives later in onRequestPermissionsResult. The microphone and other
 * permissions go through askPermissions, checkForPermission, showDialog and requestPermissions,
 * which use Constantes.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS, except the two-argument
 * checkForPermission, which uses 103. checkAndRequestPermissions, the photo methods and explain
 * with finalizar cast the Context to Activity.
 */
package com.talbelia.center.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talbelia.center.R;

import java.util.ArrayList;
import java.util.List;

public class UtilsPermissao {

    /**
     * These request codes identify results in onActivityResult and onRequestPermissionsResult.
     * Handlers must use the same values.
     */
    private static final int GALLERY = 101;
    private static final int CAMERA = 102;
    /**
     * Used by checkAndRequestPermissions and the two-argument checkForPermission; the other
     * request methods use Constantes.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS, so a result handler
     * has to check both codes.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 103;

    public static void showDialogOK(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        // Both buttons call the same listener, which tells them apart by its which argument
        // (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE).
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok), onClickListener)
                .setNegativeButton(context.getString(R.string.cancelar), onClickListener)
                .create()
                .show();
    }

    /**
     * Cancel finishes the calling activity.
     */
    public static void explain(Context context, String msg) { explain(context, msg, true); }

    /**
     * Cancel only closes the dialog and leaves the screen open.
     */
    public static void explainQrcode(Context context, String msg) { explain(context, msg, false); }

    public static void explain(Context context, String msg, boolean finalizar){
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        // The yes button opens the system app-details screen for the package in the URI so the
        // user can grant the permission there; cancel finishes the screen only when finalizar is
        // true, and then the context must be an Activity.
        dialog.setMessage(msg)
                .setPositiveButton(context.getString(R.string.sim), (paramDialogInterface, paramInt) -> {
                            // Abre as configurações do app para o usuário conceder a permissão
                            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:br.com.center.vspTech")));
                        }
                )
                .setNegativeButton(context.getString(R.string.cancelar), (paramDialogInterface, paramInt) -> {
                    if(finalizar)
                        ((Activity)context).finish();
                });
        dialog.show();
    }

    /**
     * Returns true when the permission is already granted; otherwise it starts the system request
     * with code 103 and returns false.
     */
    public static boolean checkAndRequestPermissions(Context context, String permissao) {
        int appPermissao = ContextCompat.checkSelfPermission(context, permissao);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (appPermissao != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(permissao);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions((Activity) context, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    public static void showPictureDialog(Context context){
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(context);
        pictureDialog.setTitle(context.getString(R.string.selecione_opcao));
        String[] pictureDialogItems = {
                context.getString(R.string.galeria_fotos),
                context.getString(R.string.camera)};
        pictureDialog.setItems(pictureDialogItems,
                (dialog, which) -> {
                    // The tapped index picks the action, so the order of pictureDialogItems must
                    // match the cases: 0 is the gallery and 1 is the camera.
                    switch (which) {
                        case 0:
                            choosePhotoFromGallary(context);
                            break;
                        case 1:
                            takePhotoFromCamera(context);
                            break;
                    }
                });
        pictureDialog.show();
    }

    private static void choosePhotoFromGallary(Context context) {
        // Opens the image picker without a permission check, and its result comes back with
        // request code GALLERY.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        ((Activity)context).startActivityForResult(galleryIntent, GALLERY);
    }

    public static void takePhotoFromCamera(Context context) {
        // When CAMERA is not yet granted, nothing is launched now, and the caller has to call this
        // again after the grant.
        if (checkAndRequestPermissions(context, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ((Activity)context).startActivityForResult(intent, CAMERA);
        }
    }

    /**
     * Always returns true. A request with code REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS is made only
     * when RECORD_AUDIO is not yet granted.
     */
    public static boolean askPermissions(Activity context){
        List<String> permissionsNeeded = new ArrayList<String>();
        final List<String> permissionsList = new ArrayList<String>();

        // addPermission returns false only when RECORD_AUDIO is missing and no rationale is due;
        // in either case a missing permission is added to permissionsList.
        if (!addPermission(context, permissionsList, Manifest.permission.RECORD_AUDIO))
            permissionsNeeded.add("Audio");

        // Both branches send the same request, so a request goes out whenever permissionsList is
        // non-empty, and permissionsNeeded only records a label.
        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                ActivityCompat.requestPermissions(context, permissionsList.toArray(new String[permissionsList.size()]),
                        Constantes.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                return true;
            }
            ActivityCompat.requestPermissions(context, permissionsList.toArray(new String[permissionsList.size()]),
                    Constantes.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
        }
        return true;
    }

    private static boolean addPermission(Activity context, List<String> permissionsList, String permission) {
        // When a rationale is due for RECORD_AUDIO, the explanation dialog is shown, and its OK
        // button requests the permission again through requestPermissions.
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(context, permission))
                return false;
            if(permission.equals(Manifest.permission.RECORD_AUDIO))
                UtilsPermissao.showDialog(
                        context,
                        permission,
                        context.getString(R.string.permissao_microfone),
                        context.getString(R.string.permissao_microfone_mensagem)
                );
        }
        return true;
    }

    public static boolean isPermission(Activity context, String permission){
        // True means the permission is missing.
        return (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED);
    }

    public static void checkForPermission(Activity context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            // Returns nothing to the caller, so the outcome is known only in
            // onRequestPermissionsResult under code 103.
            ActivityCompat.requestPermissions(context, new String[]{ permission}, REQUEST_ID_MULTIPLE_PERMISSIONS);
            return;
        }
    }

    public static void checkForPermission(Activity context, String permission,
                                          String title, String message) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, an explanation dialog comes before the system prompt;
            // otherwise the prompt is shown straight away, and nothing happens if the permission
            // is already granted.
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission))
                UtilsPermissao.showDialog(context, permission, title, message);
            else
                UtilsPermissao.requestPermissions(context, permission);
        }
    }

    public static void showDialog(Activity context, String permission, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog cannot be cancelled and OK is its only button, so dismissing it always leads
        // to the system request.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> UtilsPermissao.requestPermissions(context, permission));
        AlertDialog alert = builder.create();
        alert.show();
    }

    public static void requestPermissions(Activity context, String permission) {
        // Requests a single permission with Constantes.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS.
        ActivityCompat.requestPermissions(context, new String[] { permission }, Constantes.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
    }

}
