/*
 * Task that passes its captured text to CompanyUI_.queryCompaniesOnSuper, catching any
 * RuntimeException and logging it under the CompanyUI_ tag rather than letting it escape.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

class CompanyStringRunnable
    implements Runnable
{

    final CompanyUI_ ui;
    private final String text;

    CompanyStringRunnable(CompanyUI_ companyui_, String s) {
        ui = companyui_;
        text = s;
    }

    @Override
    public void run() {
        try {
            CompanyUI_.queryCompaniesOnSuper(ui, text);
        } catch (RuntimeException runtimeexception) {
            Log.e("CompanyUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}
