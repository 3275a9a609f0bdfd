/*
 * Holds BleRequest objects in first-in, first-out order; each method synchronizes on this object.
 */
package com.telnetia.telnetia_ble;

import java.util.LinkedList;
import java.util.Queue;

final class RequestQueue {
  private Queue<BleRequest> queue;

  RequestQueue() {
    queue = new LinkedList<BleRequest>();
  }

  final synchronized boolean enqueue(BleRequest request) {
    return queue.add(request);
  }

  final synchronized BleRequest dequeue() {
    // Throws NoSuchElementException when the queue is empty.
    return queue.remove();
  }

  final synchronized void clear() {
    queue.clear();
  }
}
