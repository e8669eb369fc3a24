package cn.alrovan.pppayment.global;

/**
 * A plug-in version: the local one, or the update that the server offers.
 */
public class VersionInfo {
	String versionCode;
	String versionName;
	String apkName;

	public VersionInfo(String versionCode, String versionName, String apkName) {
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.apkName = apkName;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getVersion() {
		return versionName;
	}

	public String getApkName() {
		return apkName;
	}
}
