package com.lorvono.indianantivirus.screen.antivirus;

/**
 * The antivirus screen opened by PackageReceiver for a newly installed app: it scans only the
 * package in the extra "package recerver data".
 */
public class ScanAppInstallActivity extends AntivirusActivity {
}
