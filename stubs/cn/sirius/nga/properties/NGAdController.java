/*
 * Stand-in for UC's NGA ad SDK: the handle of an ad that is ready to show.
 */
package cn.sirius.nga.properties;

public interface NGAdController {

    void showAd();
}
