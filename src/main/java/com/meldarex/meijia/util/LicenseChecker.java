/*
 * Lazily created singleton that asks MerchantApi for either the company or the designer license.
 * It hands the caller's Handler to a callback, which later posts 1 or 2 to it. Each check creates
 * a new callback, so separate checks keep their own Handlers.
 */
package com.meldarex.meijia.util;

import android.os.Handler;

import com.meldarex.meijia.api.MerchantApi;

public class LicenseChecker {
	private static LicenseChecker instance = null; 
	
	public static LicenseChecker getInstance() {
		if (instance == null) {
			instance = new LicenseChecker();
		}
		return instance;
	}
	
	public void checkLicense(Handler handler, boolean isLoginCompany) {
		if (isLoginCompany) {
			checkCompanyLicense(handler);
		} else {
			checkDesignerLicense(handler);
		}
	}
	
	private void checkCompanyLicense(Handler handler) {
		MerchantApi.getInstance().getCompanyLicense(new CompanyLicenseCallback(this, handler));
	}
	
	private void checkDesignerLicense(Handler handler) {
		MerchantApi.getInstance().getDesignerLicense(new DesignerLicenseCallback(this, handler));
	}
}
