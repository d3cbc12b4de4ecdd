/*
 * Lets the user photograph four views of a device (front, back, side and charger), saves each
 * capture as a JPEG on external storage, and uploads the four photos together with a stored check
 * id. Tapping a slot sets flag_camera and launches the system camera. onActivityResult then reads
 * flag_camera to show the thumbnail in that slot, and createImageFile writes the image into the
 * matching myFile field. The continue button calls loadKode only once all four file fields are
 * set. A server reply with error code 0 opens DataValidationActivity and closes this screen.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldalio.smartwatch.aldalio_smartwatch.R;
import com.aldalio.smartwatch.aldalio_smartwatch.framework.ActivityFramework;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiBasic;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.ErrorUtils;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.REST_Controller;
import com.aldalio.smartwatch.aldalio_smartwatch.storage.SharedPreferencesProvider;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.UtilsDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataConfirmationActivity extends ActivityFramework {

    @BindView(R.id.ivFront)
    ImageView ivFront;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivSide)
    ImageView ivSide;
    @BindView(R.id.ivCharger)
    ImageView ivCharger;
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
    @BindView(R.id.llSmartwatch)
    LinearLayout llSmartwatch;
    @BindView(R.id.llBuds)
    LinearLayout llBuds;

    String value_select = "";

    /**
     * Records which slot opened the camera, "1" to "4". All four launches share PICK_IMAGE_ID, so
     * onActivityResult relies on this value to find the slot. It stays null until a slot is
     * tapped, and the saved instance state keeps it while the camera app is in front.
     */
    String flag_camera;
    private static final int PICK_IMAGE_ID = 234; // the number doesn't matter

    /**
     * Null means the slot was never captured, or a non-OK camera result reset it, and the continue
     * button refuses to proceed.
     */
    private File myFile = null;
    private File myFile2 = null;
    private File myFile3 = null;
    private File myFile4 = null;

    /**
     * Created and shown by loadKode, and dismissed in every branch of the upload callback, both on
     * response and on failure.
     */
    ProgressDialog pDialog;

    /**
     * The generated binding calls this for the front slot. The camera is started only when some
     * app can handle the capture intent; otherwise the tap just leaves flag_camera at "1".
     */
    @OnClick(R.id.ivFront)
    public void ivFront(){
        flag_camera = "1";

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, PICK_IMAGE_ID);
        }
    }

    /**
     * Same as ivFront, but for slot "2", which fills ivBack and myFile2.
     */
    @OnClick(R.id.ivBack)
    public void ivBack(){
        flag_camera = "2";

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, PICK_IMAGE_ID);
        }
    }

    /**
     * Same as ivFront, but for slot "3", which fills ivSide and myFile3.
     */
    @OnClick(R.id.ivSide)
    public void ivSide(){
        flag_camera = "3";

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, PICK_IMAGE_ID);
        }
    }

    /**
     * Same as ivFront, but for slot "4", which fills ivCharger and myFile4.
     */
    @OnClick(R.id.ivCharger)
    public void ivCharger(){
        flag_camera = "4";

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, PICK_IMAGE_ID);
        }
    }

    /**
     * Writes the bitmap into Pictures/TradeInPlusSmartwatch as a JPEG named with a slot prefix
     * plus the current time in milliseconds; for example, slot "2" at 123456 gives BACK123456.jpg.
     * The file is stored in the field for the slot named by flag_camera, and a value outside "1"
     * to "4" writes nothing. Null pointer and I/O failures are caught and logged, so on failure
     * the slot's field keeps its earlier value and the caller is not told.
     */
    private void createImageFile(Bitmap img_bitmap) throws IOException {
        try {
            if (flag_camera.equals("1")) {
                File imagePath = new File(
                        Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/TradeInPlusSmartwatch"),
                        "FRONT" + String.format("%d.jpg", System.currentTimeMillis()));
                // The folder is created first because opening a FileOutputStream fails when the
                // parent directory does not exist.
                File newFile = new File(imagePath.getParent().toString());
                newFile.mkdirs();
                try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                    // Quality 100 is the highest JPEG quality. try-with-resources closes the
                    // stream after the flush.
                    img_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                }

                // loadKode uploads this file as the front photo.
                myFile = new File(imagePath.getAbsolutePath());

            } else if (flag_camera.equals("2")) {
                File imagePath = new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/TradeInPlusSmartwatch"), "BACK"
                        + String.format("%d.jpg", System.currentTimeMillis()));
                File newFile = new File(imagePath.getParent().toString());
                newFile.mkdirs();
                try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                    img_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                }

                myFile2 = new File(imagePath.getAbsolutePath());

            } else if (flag_camera.equals("3")) {
                File imagePath = new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/TradeInPlusSmartwatch"), "SIDE"
                        + String.format("%d.jpg", System.currentTimeMillis()));
                File newFile = new File(imagePath.getParent().toString());
                newFile.mkdirs();
                try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                    img_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                }

                myFile3 = new File(imagePath.getAbsolutePath());
            }
            else if (flag_camera.equals("4")) {
                File imagePath = new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/TradeInPlusSmartwatch"), "CHARGER"
                        + String.format("%d.jpg", System.currentTimeMillis()));
                File newFile = new File(imagePath.getParent().toString());
                newFile.mkdirs();
                try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                    img_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                }

                myFile4 = new File(imagePath.getAbsolutePath());
            }



        } catch (NullPointerException | IOException e) {
            e.printStackTrace();
            Log.d("TAG", "takeScreenshot: " + e.getMessage());
        }
    }

    @SneakyThrows
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The four checks are independent, but flag_camera holds a single value, so at most
            // one of them runs.
            if (flag_camera.equals("1")) {
                Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                ivFront.setImageBitmap(imageBitmap);
                createImageFile(imageBitmap);
                Log.e("FOTO_DEBUG1",": "+myFile);
            }
            if (flag_camera.equals("2")) {
                Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                ivBack.setImageBitmap(imageBitmap);
                createImageFile(imageBitmap);
                Log.e("FOTO_DEBUG2",": "+myFile2);
            }
            if (flag_camera.equals("3")) {
                Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                ivSide.setImageBitmap(imageBitmap);
                createImageFile(imageBitmap);
                Log.e("FOTO_DEBUG3",": "+myFile3);
            }
            if (flag_camera.equals("4")) {
                Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                ivCharger.setImageBitmap(imageBitmap);
                createImageFile(imageBitmap);
                Log.e("FOTO_DEBUG4",": "+myFile4);
            }

        }
        else {
            // Any non-OK result, including the user cancelling the camera, resets all four slots
            // to their placeholder icons and null files. Every photo must then be taken again, not
            // only the one being retaken.
            Toast.makeText(this, "Terjadi Kesalahan", Toast.LENGTH_SHORT).show();

            ivFront.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_front_smartwatch));
            ivBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_back_smartwatch));
            ivSide.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_side_smartwatch));
            ivCharger.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_foto_charger));

            myFile = null;
            myFile2 = null;
            myFile3 = null;
            myFile4 = null;

            Log.e("Banget1",": "+myFile);
            Log.e("Banget2",": "+myFile2);
            Log.e("Banget3",": "+myFile3);
            Log.e("Banget4",": "+myFile4);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in onRestoreInstanceState.
        outState.putString("flag_camera", flag_camera);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        flag_camera = savedInstanceState.getString("flag_camera");
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_confirmation);
        // ButterKnife.bind uses DataConfirmationActivity_ViewBinding to fill the view fields and
        // attach the four camera click handlers; before this line those fields are null.
        ButterKnife.bind(this);

        btActionLanjut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four photos must have been taken before uploading.
                if (myFile == null || myFile2 == null || myFile3 == null || myFile4 == null) {
                    UtilsDialog.showBasicDialog(mActivity, "OK", "Foto harus diisi").show();
                } else {
                    loadKode();
                }
            }
        });
    }

    /**
     * Builds the request as a map of named request bodies: the id_cek text from shared
     * preferences, value_select as new_phone, and one image/jpg body per photo, read from its
     * file. value_select is saved as the new-phone preference before the request is sent, whatever
     * the outcome.
     */
    private void loadKode() {
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();

        Map<String, RequestBody> params = new HashMap<>();

        params.put("id_cek", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesProvider.getInstance().get_pref_id_cek(mActivity)));
        params.put("new_phone", RequestBody.create(MediaType.parse("text/plain"), value_select));
        SharedPreferencesProvider.getInstance().set_pref_new_phone(mActivity, value_select);

        if (myFile != null && !myFile.getPath().equals("")) {
            File foto = new File(myFile.getAbsolutePath());
            // When the key is written into a multipart Content-Disposition header, its quotes
            // close the part name and add filename="pp.jpg". Every photo therefore carries the
            // same file name and is told apart only by its field name.
            params.put("foto_depan\"; filename=\"pp.jpg\"", RequestBody.create(MediaType.parse("image/jpg"), foto));
        }
        if (myFile2 != null && !myFile2.getPath().equals("")) {
            File foto = new File(myFile2.getAbsolutePath());
            params.put("foto_blkg\"; filename=\"pp.jpg\"", RequestBody.create(MediaType.parse("image/jpg"), foto));
        }
        if (myFile3 != null && !myFile3.getPath().equals("")) {
            File foto = new File(myFile3.getAbsolutePath());
            params.put("foto_samping\"; filename=\"pp.jpg\"", RequestBody.create(MediaType.parse("image/jpg"), foto));
        }
        if (myFile4 != null && !myFile4.getPath().equals("")) {
            File foto = new File(myFile4.getAbsolutePath());
            params.put("foto_charger\"; filename=\"pp.jpg\"", RequestBody.create(MediaType.parse("image/jpg"), foto));
        }

        Call<ApiBasic> call = REST_Controller.CLIENT.postPhotos(params);
        call.enqueue(new Callback<ApiBasic>() {
            @Override
            public void onResponse(Call<ApiBasic> call, Response<ApiBasic> response) {
                // isSuccessful covers HTTP 2xx replies. Within those, a non-zero error_code in the
                // body is a refusal whose message is shown, and zero moves on.
                if (response.isSuccessful()) {
                    if (response.body().getError_code() != 0) {
                        pDialog.dismiss();
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }
                    else {
                        pDialog.dismiss();

                        startActivity(new Intent(mActivity, DataValidationActivity.class));
                        // finish removes this screen so the user does not come back to it.
                        finish();
                    }
                }
                else {
                    // For non-2xx replies, ErrorUtils turns the error body into an ApiBasic so its
                    // message can be shown.
                    ApiBasic apiBasic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", apiBasic.getMessage()).show();
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ApiBasic> call, Throwable t) {
                pDialog.dismiss();
                // Network or conversion failures show the throwable's toString, which is the
                // exception class followed by its message.
                UtilsDialog.showBasicDialog(mActivity, "OK", t + "").show();
            }
        });

    }
}
