/*
 * Inflates a layout chosen by the subclass into an AlertDialog and wires its cancel and ok
 * buttons. The constructor builds the dialog and root view, then looks up the buttons, then
 * attaches listeners, so the view is ready once super returns. A subclass supplies the layout id
 * and the ok action, and the ok button runs that action before closing the dialog.
 */
package com.alveren.weightcontrol.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.alveren.weightcontrol.R;

public abstract  class BaseAlertDialog {

    protected Context context;
    protected View view;
    private AlertDialog.Builder builder;
    AlertDialog alertDialog;
    protected Button cancel;
    protected Button ok;

    /**
     * Runs before any subclass field initializer, so overridden getLayout and initOkClickListener
     * must not rely on subclass fields.
     */
    BaseAlertDialog(Context context){
        this.context = context;
        initDialog(context);
        initViews(view);
        initCancelClickListener();
        initOkClickListener();
    }

    /**
     * The layout must contain a cancel view, because a missing one leaves cancel null and this
     * call throws.
     */
    private void  initCancelClickListener(){
        cancel.setOnClickListener((view)-> alertDialog.cancel());
    }

    private void initDialog(Context context){
        // ID_NULL means the subclass gave no layout, so fail here instead of inflating nothing.
        if(getLayout()==ResourcesCompat.ID_NULL){
            throw new RuntimeException("In getLayout () you should return the layout id");
        }
        view = LayoutInflater.from(context).inflate(getLayout(), null);
        builder = new AlertDialog.Builder(context);
        builder.setView(view);
        alertDialog = builder.create();
    }

    private void initViews(View view){
        cancel = view.findViewById(R.id.cancel);
        ok = view.findViewById(R.id.ok);
    }

    public void cancel(){
        alertDialog.cancel();
    }

    abstract int getLayout();

    protected void initOkClickListener(){
        if(ok!=null){
            ok.setOnClickListener((view)->{
                ok();
                alertDialog.cancel();
            });
        }
    }

    abstract void ok();

    public void show(){
        alertDialog.show();
    }
}
