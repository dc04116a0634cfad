/*
 * Shows a cancelable pop-up list of training education categories and reports the one the user
 * taps. The first show() sends a request through MaternityApi instead of showing anything. Its
 * success callback builds the EducationAdapter, registers this class as the item click listener
 * and then shows the dialog, so later show() calls just redisplay the list already loaded. Tapping
 * a row cancels the dialog and passes the category to the OnEnsureListener, if one is set.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCategory;
import com.cyrevo.framework.JsonHelper;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;

public class EducationDialog extends JsonHelper implements BaseQuickAdapter.OnItemClickListener{

    private Context context;
    private RecyclerView recyclerView;
    private EducationAdapter adapter;
    private Dialog dialog;

    public EducationDialog(Context context) {
        this.context = context;

        dialog = new Dialog(context, R.style.dialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_train_education, null);
        recyclerView = view.findViewById(R.id.rv_edu);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    // the list is loaded on first show; the dialog is shown once it arrives
    public void show(){
        // adapter stays null until the first response arrives, so it marks whether the list has
        // been loaded; a failed request leaves it null, and the next show() asks again.
        if (adapter == null){
            loadEducation();
        }else {
            dialog.show();
        }
    }

    public void cancel(){
        dialog.cancel();
    }

    private void loadEducation(){
        MaternityApi api = new MaternityApi(context);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(context){

            @Override
            public void onSuccess(ApiService service, Request baseRequest, BaseBean baseBean) {
                ArrayList<TrainingCategory> list;
                try {
                    // If the info is not an ArrayList, the cast throws and the dialog still opens
                    // with an empty list.
                    list = (ArrayList<TrainingCategory>)baseBean.getInfo();
                }catch (Exception e){
                    list = new ArrayList<>();
                }
                adapter = new EducationAdapter(context, list);
                adapter.setOnItemClickListener(EducationDialog.this);
                recyclerView.setAdapter(adapter);

                dialog.show();
            }
        });
        // Fixed code sent with the request; the response arrives in the callback above.
        api.trainSignUpEducation("B003");
    }

    public interface OnEnsureListener {
        public void onEnsure(TrainingCategory item);
    }
    private OnEnsureListener ensureListener;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped category from the adapter; the dialog is cancelled before the listener
        // runs.
        TrainingCategory item = (TrainingCategory)adapter.getItem(position);
        cancel();
        if (ensureListener != null){
            ensureListener.onEnsure(item);
        }
    }

    public void setOnEnsureListener(OnEnsureListener listener) {
        ensureListener = listener;
    }
}
