/*
 * Collects two camera photos, a checker photo and an identity photo, plus a chosen new phone type,
 * then sends them in one multipart upload and opens FinalSmartWatchActivity when the server
 * accepts it. onCreate binds views, attaches the spinner listener, shows a placeholder-only
 * spinner and then asks the server for the phone list, which replaces the spinner adapter when it
 * arrives. Each photo tap sets flag_camera before starting the camera, and onActivityResult and
 * createImageFile both read that flag to choose which preview and which of myFile or myFile2 to
 * fill. The continue button checks the spinner choice and both files before loadKode uploads them.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldalio.smartwatch.aldalio_smartwatch.R;
import com.aldalio.smartwatch.aldalio_smartwatch.framework.ActivityFramework;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiBasic;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.ApiJenisHp;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.response.JenisHp;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.ErrorUtils;
import com.aldalio.smartwatch.aldalio_smartwatch.retrofit.rest.REST_Controller;
import com.aldalio.smartwatch.aldalio_smartwatch.storage.SharedPreferencesProvider;
import com.aldalio.smartwatch.aldalio_smartwatch.utils.UtilsDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataValidationActivity extends ActivityFramework {
    @BindView(R.id.ivChecker)
    ImageView ivChecker;
    @BindView(R.id.ivIdentitas)
    ImageView ivIdentitas;
    @BindView(R.id.btActionLanjut)
    Button btActionLanjut;
    @BindView(R.id.btActionSelesai)
    Button btActionSelesai;
    @BindView(R.id.spJenisHpNew)
    Spinner spJenisHpNew;
    /**
     * Set to "1" (checker) or "2" (identity) just before the camera opens. Both use the same
     * request code, so this field alone tells onActivityResult which photo came back. The saved
     * instance state keeps it while the camera app is in front.
     */
    String flag_camera;
    ProgressDialog mProgressDialog;
    /**
     * Request code passed by both camera launches; onActivityResult does not read it, so
     * flag_camera alone picks the photo.
     */
    private static final int PICK_IMAGE_ID = 234 ;
    /**
     * myFile holds the saved checker JPEG and myFile2 the identity JPEG; null means not yet taken
     * or cleared by a failed capture, and the continue button will not upload while either is
     * null.
     */
    private File myFile = null;
    private File myFile2 = null ;
    /**
     * Id of the chosen phone as text, or null while the placeholder row is chosen; it is only
     * computed when the continue button is tapped.
     */
    String value_select = "";
    /**
     * Phone list from the server; spinner position p above 0 maps to index p - 1 because position
     * 0 is the placeholder "Jenis Hp Baru".
     */
    ArrayList<JenisHp> mlJenisHp = new ArrayList<>();

    @OnClick(R.id.ivChecker)
    public void ivChecker(){
        flag_camera = "1";
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles the capture intent, in which case
        // nothing opens and the flag simply stays set.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, PICK_IMAGE_ID);
        }
    }

    @OnClick(R.id.ivIdentitas)
    public void ivIdentitas(){
        flag_camera = "2";
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, PICK_IMAGE_ID);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK) {
                // With no output location passed to the camera, the result carries a small bitmap
                // in the "data" extra, which is shown in the preview and then written to a file.
                if(flag_camera.equals("1")){
                    Bundle extras = data.getExtras();
                    Bitmap imageBitmap = (Bitmap) extras.get("data");
                    ivChecker.setImageBitmap(imageBitmap);
                    // createImageFile checks flag_camera again to pick the name prefix and the
                    // field it fills.
                    createImageFile(imageBitmap);
                    Log.e("ABDOEL_BAIK1", ": "+myFile);
                }
                if(flag_camera.equals("2")){
                    Bundle extras = data.getExtras();
                    Bitmap imageBitmap = (Bitmap) extras.get("data");
                    ivIdentitas.setImageBitmap(imageBitmap);
                    createImageFile(imageBitmap);
                    Log.e("ABDOEL_BAIK2", ": "+myFile2);
                }
            }else {
                // Any result other than RESULT_OK, including cancel, resets both previews and both
                // files, not only the photo just attempted, so both must be taken again.
                Toast.makeText(this, "Terjadi Kesalahan", Toast.LENGTH_SHORT).show();
                ivChecker.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_device_checker));
                ivIdentitas.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera_identitas));
                myFile = null;
                myFile2 = null;
                Log.e("Ganteng1", ": "+myFile);
                Log.e("Ganteng2", ": "+myFile2);
            }
        } catch (IOException e) {
            // rethrowUnchecked lets the IOException leave this override without adding it to the
            // signature.
            throw rethrowUnchecked(e);
        }
    }
    /**
     * Writes the bitmap as a quality-100 JPEG into Pictures/TradeInPlusSmartwatch on public
     * external storage, naming it prefix plus current milliseconds; for example, 123456 ms gives
     * "DEVICE_CHECKER123456.jpg" for flag "1" or "IDENTITAS123456.jpg" for flag "2".
     */
    private void createImageFile(Bitmap finalBitmap) throws IOException {

        try {
            if(flag_camera.equals("1")){
                File myDir = Environment.getExternalStoragePublicDirectory
                        (Environment.DIRECTORY_PICTURES + "/TradeInPlusSmartwatch");
                String fname = "%d.jpg";
                fname = String.format(fname, System.currentTimeMillis());
                String name = "DEVICE_CHECKER" + fname;
                File file = new File(myDir, name);
                // mkdirs creates any missing folders before the stream opens; its result is not
                // checked, so a failure shows up as an exception from the stream.
                myDir.mkdirs();
                // try-with-resources closes the stream even when compress or flush throws.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                }
                // The field is set only after the write finished, so a failed write leaves the
                // earlier value, possibly null.
                myFile = new File(file.getAbsolutePath());
            }else if(flag_camera.equals("2")){
                File myDir = Environment.getExternalStoragePublicDirectory
                        (Environment.DIRECTORY_PICTURES + "/TradeInPlusSmartwatch");
                String fname = "%d.jpg";
                fname = String.format(fname, System.currentTimeMillis());
                String name = "IDENTITAS" + fname;
                File file = new File (myDir, name);
                myDir.mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                }
                myFile2 = new File(file.getAbsolutePath());
            }
        } catch (NullPointerException  | IOException e) {
            e.printStackTrace();
            Log.d("TAG", "takeScreenshot: " + e.getMessage());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_validation);
        ButterKnife.bind(this);
        // The listener goes on first, the placeholder list is shown with the still-empty data, and
        // only then does the asynchronous fetch start.
        spConfig();
        spinnerJenisHp();
        getJenisHp();
        btActionLanjut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 gives null; otherwise the id comes from index position - 1, so
                // position 2 reads mlJenisHp.get(1).
                if(mlJenisHp != null){
                    if(spJenisHpNew.getSelectedItemPosition() == 0){
                        value_select = null;
                    }else {
                        value_select = String.valueOf(mlJenisHp.get(spJenisHpNew.getSelectedItemPosition() - 1).getId_newphone());
                    }

                }

                // The phone type is checked first, then both photos; loadKode runs only when both
                // checks pass.
                if(value_select == null){
                    UtilsDialog.showBasicDialog(mActivity,"OK","Mohon pilih Jenis Hp Baru").show();
                }else if(myFile == null || myFile2 == null){
                    UtilsDialog.showBasicDialog(mActivity,"OK","Foto harus diisi").show();
                }else {
                    loadKode();
                }
            }
        });
        btActionSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without uploading anything.
                finish();
            }
        });
    }

    /**
     * At onCreate mlJenisHp is still empty, so the spinner shows only the placeholder until
     * getJenisHp replaces the adapter.
     */
    void spinnerJenisHp(){
        List<String> categories = new ArrayList<String>();
        categories.add("Jenis Hp Baru");
        if(mlJenisHp != null) {
            for (JenisHp datum : mlJenisHp) {
                //add all items in category list
                categories.add(datum.getNewphone());
            }
        }
        //spinner adapter
        CustomAdapter jenisHpAdapter = new CustomAdapter(this, categories);

        spJenisHpNew.setAdapter(jenisHpAdapter);
        jenisHpAdapter.notifyDataSetChanged();
    }

    /**
     * Sends id_pameran from shared preferences and an empty keyword; the loading dialog opened
     * here is dismissed on every callback path.
     */
    public void getJenisHp(){
        mProgressDialog = UtilsDialog.showLoading(mActivity,mProgressDialog);
        HashMap<String, String> data = new HashMap<>();

        data.put("id_pameran", ""+ SharedPreferencesProvider.getInstance().get_pref_id_pameran(mActivity));
        data.put("keyword", "");

        REST_Controller.CLIENT.getNewPhone(data)
                .enqueue(new Callback<ApiJenisHp>() {
                    @Override
                    public void onResponse(Call<ApiJenisHp> call, Response<ApiJenisHp> response) {
                        UtilsDialog.dismissLoading(mProgressDialog);

                        if(response.isSuccessful()){
                            // A nonzero error_code is reported as an empty list and leaves the
                            // spinner with its previous adapter.
                            if(response.body().getError_code() != 0){
                                UtilsDialog.dismissLoading(mProgressDialog);
                                UtilsDialog.showBasicDialog(mActivity, "OK", "List Jenis Hp Baru Kosong").show();
                            }else {
                                // Replacing the list here keeps later spinner positions in step
                                // with the new adapter built below.
                                mlJenisHp =  (ArrayList<JenisHp>) response.body().getData();
                                int panjang = mlJenisHp.size();
                                String[] newphone = new String[panjang];
                                int j = 0;
                                for (JenisHp datum : mlJenisHp) {
                                    newphone[j] = datum.getNewphone();
                                    j++;
                                }

                                List<String> categories = new ArrayList<String>();
                                categories.add("Jenis Hp Baru");

                                for(int g = 0; g < panjang; g++){
                                    categories.add(""+newphone[g]);
                                }
                                //spinner adapter
                                CustomAdapter jenisHpAdapter = new CustomAdapter(mActivity, categories);

                                // Skips the update when the spinner field is null, as it is after
                                // unbind clears the bindings.
                                if (spJenisHpNew != null) {
                                    spJenisHpNew.setAdapter(jenisHpAdapter);
                                    spJenisHpNew.setVisibility(View.VISIBLE);
                                }
                            }

                        }else {
                            // For a non-2xx reply ErrorUtils turns the error body into an ApiBasic
                            // whose message is shown.
                            ApiBasic errorResponse = ErrorUtils.parseError(response,mActivity);
                            UtilsDialog.showBasicDialog(mActivity, "OK", errorResponse.getMessage()).show();

                            UtilsDialog.dismissLoading(mProgressDialog);
                        }
                    }



                    @Override
                    public void onFailure(Call<ApiJenisHp> call, Throwable t) {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        // A network or conversion failure arrives here, and its text is turned
                        // into a message by ErrorUtils.
                        ApiBasic errorResponse = ErrorUtils.parseError(t.toString());
                        UtilsDialog.showBasicDialog(mActivity,"OK",errorResponse.getMessage()).show();
                    }
                });
    }

    private void spConfig(){
        spJenisHpNew.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder row or an empty list stores nothing; any other choice saves its
                // id in shared preferences at once, apart from value_select, which is set on
                // continue.
                if(spJenisHpNew.getSelectedItemPosition() == 0 || mlJenisHp.size() == 0){

                }else {
                    SharedPreferencesProvider.getInstance().set_pref_new_phone(mActivity,mlJenisHp.get(spJenisHpNew.getSelectedItemPosition()-1).getId_newphone());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds the multipart parts: id_cek from shared preferences, new_phone from value_select as
     * text/plain, then each photo that has a file.
     */
    private void loadKode() {
        mProgressDialog = UtilsDialog.showLoading(mActivity,mProgressDialog);
        mProgressDialog.show();
        Map<String, RequestBody> map = new HashMap<>();
        map.put("id_cek",
                RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesProvider.getInstance().get_pref_id_cek(mActivity)));
        map.put("new_phone", RequestBody.create(MediaType.parse("text/plain"), value_select));

        if (myFile != null && !myFile.getPath().equals("")) {
            File file = new File(myFile.getAbsolutePath());
            // The key embeds a filename in the part name, so the part header names
            // foto_device_cheker with filename pp.jpg; foto_ktp below uses the same file name.
            map.put("foto_device_cheker\"; filename=\"pp.jpg\"", RequestBody.create(MediaType.parse("image/jpg"), file));
        }
        if (myFile2 != null && !myFile2.getPath().equals("")) {
            File file = new File(myFile2.getAbsolutePath());
            map.put("foto_ktp\"; filename=\"pp.jpg\"", RequestBody.create(MediaType.parse("image/jpg"), file));
        }

        REST_Controller.CLIENT.postPhotos(map)
                .enqueue(new Callback<ApiBasic>() {
                    @Override
                    public void onResponse(Call<ApiBasic> call, Response<ApiBasic> response) {
                        if(response.isSuccessful()){
                            // A nonzero error_code shows the server message and keeps the user
                            // here to try again.
                            if(response.body().getError_code() !=0){
                                mProgressDialog.dismiss();
                                UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                            }else {
                                mProgressDialog.dismiss();
                                // On success the final screen opens and this one finishes, so it
                                // is not left below it.
                                startActivity(new Intent(mActivity, FinalSmartWatchActivity.class));
                                finish();
                            }
                        }else {
                            ApiBasic errorResponse = ErrorUtils.parseError(response,mActivity);
                            UtilsDialog.showBasicDialog(mActivity, "OK", errorResponse.getMessage()).show();
                            mProgressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(Call<ApiBasic> call, Throwable t) {
                        mProgressDialog.dismiss();
                        // The dialog shows the throwable's toString text.
                        UtilsDialog.showBasicDialog(mActivity, "OK", t+"").show();
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the flag is saved; myFile, myFile2 and the phone list are not written to the
        // bundle.
        outState.putString("flag_camera", flag_camera);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getString returns null when the key is absent from the bundle.
        flag_camera = savedInstanceState.getString("flag_camera");
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so at run time the original exception is thrown unchanged;
        // the RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }

}
