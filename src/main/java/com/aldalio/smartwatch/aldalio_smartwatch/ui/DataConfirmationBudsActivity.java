/*
 * Lets the user pick four photos, one per image slot, shows each as a 300x300 preview, and uploads
 * them in one multipart request before moving on to DataValidationActivity. Each slot's click
 * handler sets flag_camera to its number, builds a fresh file name and starts the shared picker.
 * onActivityResult then reads flag_camera to decide which of myFile to myFile4 receives the
 * returned path and which view previewMedia updates. The continue button calls loadKode only once
 * all four paths are non-null, and loadKode closes this screen only when the server answers with
 * error code 0. Pressing back does nothing.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldalio.smartwatch.aldalio_smartwatch.R;
import com.aldalio.smartwatch.aldalio_smartwatch.framework.ActivityFramework;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiBasic;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.ErrorUtils;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.REST_Controller;
import com.aldalio.smartwatch.aldalio_smartwatch.storage.SharedPreferencesProvider;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.Utils;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.UtilsDialog;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.camera.ImagePicker;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataConfirmationBudsActivity extends ActivityFramework {

    @BindView(R.id.ivFrontBuds)
    ImageView ivFrontBuds;

    @BindView(R.id.ivBackBuds)
    ImageView ivBackBuds;

    @BindView(R.id.ivSideBuds)
    ImageView ivSideBuds;

    @BindView(R.id.ivChargerBuds)
    ImageView ivChargerBuds;

    @BindView(R.id.btActionLanjut)
    Button btActionLanjut;

    /**
     * Local paths of the four picked photos, filled by onActivityResult for slots 1 to 4; a null
     * entry means that slot has no photo yet, and any null blocks the upload.
     */
    String myFile = null;
    String myFile2 = null;
    String myFile3 = null;
    String myFile4 = null;
    /**
     * Sent as the new_phone text part and also saved to preferences in loadKode.
     */
    String value_select = "";
    /**
     * flag_camera records which slot ("1" to "4") the pending pick belongs to, so onActivityResult
     * and previewMedia can route the single shared result code. The saved instance state keeps it
     * while the picker is in front.
     */
    String filename, flag_camera;
    /**
     * Request code shared by all four slots, so the slot is told apart by flag_camera and not by
     * this code.
     */
    private static final int PICK_IMAGE_ID = 234;
    ProgressDialog pDialog;

    @OnClick(R.id.ivFrontBuds)
    public void ivFrontBuds(){
        // Slot 1 of 4; the three handlers below differ from this one only in the flag value they
        // set.
        flag_camera = "1";
        String userId = SharedPreferencesProvider.getInstance().get_pref_user_id(mActivity);
        // Built before every pick and passed to the picker intent; with user id 42 and key k7 the
        // name would be 42k7.jpg.
        filename = userId + Utils.generatePrimaryKey() +  ".jpg";
        final Intent chooseImageIntent = ImagePicker.getPickImageIntent2(this, filename);
        startActivityForResult(chooseImageIntent, PICK_IMAGE_ID);
    }

    @OnClick(R.id.ivBackBuds)
    public void ivBackBuds(){
        flag_camera = "2";
        String userId = SharedPreferencesProvider.getInstance().get_pref_user_id(mActivity);
        filename = userId + Utils.generatePrimaryKey() +  ".jpg";
        final Intent chooseImageIntent = ImagePicker.getPickImageIntent2(this, filename);
        startActivityForResult(chooseImageIntent, PICK_IMAGE_ID);
    }

    @OnClick(R.id.ivSideBuds)
    public void ivSideBuds(){
        flag_camera = "3";
        String userId = SharedPreferencesProvider.getInstance().get_pref_user_id(mActivity);
        filename = userId + Utils.generatePrimaryKey() +  ".jpg";
        final Intent chooseImageIntent = ImagePicker.getPickImageIntent2(this, filename);
        startActivityForResult(chooseImageIntent, PICK_IMAGE_ID);
    }

    @OnClick(R.id.ivChargerBuds)
    public void ivChargerBuds(){
        flag_camera = "4";
        String userId = SharedPreferencesProvider.getInstance().get_pref_user_id(mActivity);
        filename = userId + Utils.generatePrimaryKey() +  ".jpg";
        final Intent chooseImageIntent = ImagePicker.getPickImageIntent2(this, filename);
        startActivityForResult(chooseImageIntent, PICK_IMAGE_ID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_ID) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            // Every branch requires RESULT_OK, so a cancelled or failed pick leaves the slot's
            // previous path untouched; only the branch whose number equals flag_camera runs, so
            // one result fills exactly one slot.
            if (resultCode == RESULT_OK && flag_camera.equals("1")) {
                myFile = ImagePicker.getImageFromResult2(this, resultCode, data, false);
                previewMedia(myFile);
            }
            if (resultCode == RESULT_OK && flag_camera.equals("2")) {
                myFile2 = ImagePicker.getImageFromResult2(this, resultCode, data, false);
                previewMedia(myFile2);
            }
            if (resultCode == RESULT_OK && flag_camera.equals("3")) {
                myFile3 = ImagePicker.getImageFromResult2(this, resultCode, data, false);
                previewMedia(myFile3);
            }
            if (resultCode == RESULT_OK && flag_camera.equals("4")) {
                myFile4 = ImagePicker.getImageFromResult2(this, resultCode, data, false);
                previewMedia(myFile4);
            }
        }
    }

    /**
     * Loads the given path into the view of the slot named by flag_camera, resized and
     * center-cropped to 300x300, with that slot's camera icon as the placeholder. A string
     * containing http is loaded as a URL and anything else as a local File; a value that
     * Utils.convertIsNull turns into an empty string shows a default drawable instead. flag_camera
     * must be set before the call, since it alone picks the target view.
     */
    private void previewMedia(String temp){
        if(!Utils.convertIsNull(temp).equals("")){
            // Any value containing http anywhere, not only as a prefix, takes the URL branch.
            if(temp.contains("http")){
                if(flag_camera.equals("1")){
                    ivFrontBuds.setVisibility(View.VISIBLE);
                    Picasso.get().load(temp).resize(300, 300).centerCrop()
                            .placeholder(R.drawable.ic_camera_front_buds).into(ivFrontBuds);
                }
                if(flag_camera.equals("2")){
                    ivBackBuds.setVisibility(View.VISIBLE);
                    Picasso.get().load(temp).resize(300, 300).centerCrop()
                            .placeholder(R.drawable.ic_camera_back_buds).into(ivBackBuds);
                }
                if(flag_camera.equals("3")){
                    ivSideBuds.setVisibility(View.VISIBLE);
                    Picasso.get().load(temp).resize(300, 300).centerCrop()
                            .placeholder(R.drawable.ic_camera_side_buds).into(ivSideBuds);
                }
                if(flag_camera.equals("4")){
                    ivChargerBuds.setVisibility(View.VISIBLE);
                    Picasso.get().load(temp).resize(300, 300).centerCrop()
                            .placeholder(R.drawable.ic_camera_foto_buds).into(ivChargerBuds);
                }
            }else{
                // Picasso reads the picked image straight from this local path.
                File f = new File(temp);
                if(flag_camera.equals("1")){
                    ivFrontBuds.setVisibility(View.VISIBLE);
                    Picasso.get().load(f).resize(300, 300).centerCrop()
                            .placeholder(R.drawable.ic_camera_front_buds).into(ivFrontBuds);
                }
                if(flag_camera.equals("2")){
                    ivBackBuds.setVisibility(View.VISIBLE);
                    Picasso.get().load(f).resize(300, 300).centerCrop()
                            .placeholder(R.drawable.ic_camera_back_buds).into(ivBackBuds);
                }
                if(flag_camera.equals("3")){
                    ivSideBuds.setVisibility(View.VISIBLE);
                    Picasso.get().load(f).resize(300, 300).centerCrop()
                            .placeholder(R.drawable.ic_camera_side_buds).into(ivSideBuds);
                }
                if(flag_camera.equals("4")){
                    ivChargerBuds.setVisibility(View.VISIBLE);
                    Picasso.get().load(f).resize(300, 300).centerCrop()
                            .placeholder(R.drawable.ic_camera_foto_buds).into(ivChargerBuds);
                }
            }

        }else{
            // With no path, slots 2 to 4 load a drawable that differs from their placeholder,
            // while slot 1 loads the same drawable it uses as its placeholder.
            if(flag_camera.equals("1")){
                ivFrontBuds.setVisibility(View.VISIBLE);
                Picasso.get().load(R.drawable.ic_camera_front_buds).resize(300, 300).centerCrop()
                        .placeholder(R.drawable.ic_camera_front_buds).into(ivFrontBuds);
            }
            if(flag_camera.equals("2")){
                ivBackBuds.setVisibility(View.VISIBLE);
                Picasso.get().load(R.drawable.ic_camera_back_smartwatch).resize(300, 300).centerCrop()
                        .placeholder(R.drawable.ic_camera_back_buds).into(ivBackBuds);
            }
            if(flag_camera.equals("3")){
                ivSideBuds.setVisibility(View.VISIBLE);
                Picasso.get().load(R.drawable.ic_camera_side_smartwatch).resize(300, 300).centerCrop()
                        .placeholder(R.drawable.ic_camera_side_buds).into(ivSideBuds);
            }
            if(flag_camera.equals("4")){
                ivChargerBuds.setVisibility(View.VISIBLE);
                Picasso.get().load(R.drawable.ic_camera_foto_charger).resize(300, 300).centerCrop()
                        .placeholder(R.drawable.ic_camera_foto_buds).into(ivChargerBuds);
            }
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind below needs this layout to contain all five bound ids.
        setContentView(R.layout.activity_data_confirmation);

        // initialize view
        ButterKnife.bind(this);

        btActionLanjut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any one missing photo shows the dialog and stops here, so the upload runs only
                // with all four paths set.
                if (myFile == null || myFile2 == null || myFile3 == null || myFile4 == null) {
                    UtilsDialog.showBasicDialog(mActivity, "OK", "Foto harus diisi").show();
                }else{
                    loadKode();
                }
            }
        });
    }

    /**
     * Uploads the id_cek and new_phone text parts plus the four photos as one multipart request
     * through REST_Controller, showing a loading dialog until the call returns. Success needs both
     * an HTTP 2xx status and error_code 0 in the body; the activity then starts
     * DataValidationActivity and finishes. Any other outcome dismisses the dialog and shows the
     * body message, the parsed error message or the throwable's text. The picked paths stay in
     * place, so the user can press the button again to retry.
     */
    private void loadKode() {
        // showLoading receives the previous dialog and returns the one to show, which the
        // callbacks later dismiss.
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();

        Map<String, RequestBody> map = new HashMap<>();
        RequestBody id_cek = RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesProvider.getInstance().get_pref_id_cek(mActivity));
        map.put("id_cek", id_cek);
        RequestBody new_phone = RequestBody.create(MediaType.parse("text/plain"), value_select);
        // The value is stored locally before the request is sent, so it stays saved even if the
        // upload then fails.
        SharedPreferencesProvider.getInstance().set_pref_new_phone(mActivity, value_select);
        map.put("new_phone", new_phone);

        // Called from the button, these checks always pass because all four paths are required
        // there; each photo becomes an image/jpg part read from its local file.
        if (myFile != null) {
            File originalFile = new File(myFile);
            // The key carries a quoted filename parameter, so that where it is written as the part
            // name inside a Content-Disposition header the part goes out as a file named pp.jpg
            // under the field foto_depan.
            map.put("foto_depan\"; filename=\"pp.jpg\"", RequestBody.create(MediaType.parse("image/jpg"), originalFile));
        }
        if (myFile2 != null) {
            File originalFile = new File(myFile2);
            map.put("foto_blkg\"; filename=\"pp.jpg\"", RequestBody.create(MediaType.parse("image/jpg"), originalFile));
        }
        if (myFile3 != null) {
            File originalFile = new File(myFile3);
            map.put("foto_samping\"; filename=\"pp.jpg\"", RequestBody.create(MediaType.parse("image/jpg"), originalFile));
        }

        if (myFile4 != null) {
            File originalFile = new File(myFile4);
            map.put("foto_charger\"; filename=\"pp.jpg\"", RequestBody.create(MediaType.parse("image/jpg"), originalFile));
        }

        // enqueue runs the call in the background and, on Android, Retrofit delivers both
        // callbacks on the main thread, which lets them touch dialogs and start activities.
        Call<ApiBasic> call = REST_Controller.CLIENT.postPhotos(map);
        call.enqueue(new Callback<ApiBasic>() {
            @Override
            public void onResponse(Call<ApiBasic> call, Response<ApiBasic> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError_code() == 0) {
                        pDialog.dismiss();
                        Intent i = new Intent(mActivity, DataValidationActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        pDialog.dismiss();
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }
                } else {
                    // A non-2xx response has no parsed ApiBasic body, so ErrorUtils builds one
                    // from the error response to get a message.
                    ApiBasic apiBasic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity,"OK", apiBasic.getMessage()).show();
                    pDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<ApiBasic> call, Throwable t) {
                pDialog.dismiss();
                // The throwable's toString, class name plus message, is shown as it is.
                UtilsDialog.showBasicDialog(mActivity, "OK", t + "").show();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only flag_camera is kept; the four picked paths are not saved here, so after a
        // recreation they start again as null.
        outState.putString("flag_camera", flag_camera);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The system calls this only when a saved bundle exists, so the bundle is non-null here.
        flag_camera = savedInstanceState.getString("flag_camera");
    }

    /**
     * Left empty so the back key neither finishes nor leaves this screen; the only finish() in
     * this code follows a successful upload.
     */
    @Override
    public void onBackPressed() {

    }
}
