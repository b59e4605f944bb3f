/*
 * Task that hands a captured CompanyResult to CompanyUI_.showResultOnSuper. A RuntimeException
 * from that call is logged under the CompanyUI_ tag and not rethrown, so it does not escape the
 * running thread.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

import com.cyratra.miju.api.result.CompanyResult;

class CompanyResultRunnable
    implements Runnable
{

    final CompanyUI_ ui;
    private final CompanyResult result;

    CompanyResultRunnable(CompanyUI_ companyui_, CompanyResult companyresult) {
        ui = companyui_;
        result = companyresult;
    }

    @Override
    public void run() {
        try {
            CompanyUI_.showResultOnSuper(ui, result);
        } catch (RuntimeException runtimeexception) {
            Log.e("CompanyUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}
