// Stand-in for the Sigmob ad SDK's splash "eye" ad, which the stand-in never gives.
package com.windmill.sdk.splash;

public interface IWMSplashEyeAd {
}
