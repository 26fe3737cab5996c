/*
 * Process-wide registry that passes a BLE device disconnect on to the registered observers. Adding
 * and removing are synchronized. notifyObserver copies the list under the lock and calls the
 * observers outside it, so a callback can add or remove observers without breaking the loop.
 */
package com.lornelio.musician.devices.comm;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙设备断开的观察者管理
 */
public class ObserverManager implements Observable {

    /**
     * volatile so that double-checked locking publishes a fully built instance to other threads.
     */
    private static volatile ObserverManager instance;

    private final List<Observer> observers = new ArrayList<>();

    private ObserverManager() {
    }

    public static ObserverManager getInstance() {
        if (instance == null) {
            synchronized (ObserverManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (instance == null) {
                    instance = new ObserverManager();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void addObserver(Observer o) {
        // Null and equal observers are ignored, so an observer registered twice is still notified
        // once.
        if (o != null && !observers.contains(o)) {
            observers.add(o);
        }
    }

    @Override
    public synchronized void deleteObserver(Observer o) {
        observers.remove(o);
    }

    @Override
    public void notifyObserver(BleDevice bleDevice) {
        List<Observer> list;
        synchronized (this) {
            // Snapshot: an observer removed during dispatch still gets this call, and one added
            // during dispatch does not.
            list = new ArrayList<>(observers);
        }
        for (Observer observer : list) {
            observer.disConnected(bleDevice);
        }
    }
}
