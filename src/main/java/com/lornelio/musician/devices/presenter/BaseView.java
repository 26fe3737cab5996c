/*
 * Marker interface that extends MvpView with no members of its own, so presenters can be typed
 * against it.
 */
package com.lornelio.musician.devices.presenter;

public interface BaseView extends MvpView {

}
