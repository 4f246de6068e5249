/*
 * A capacity-limited FIFO queue built on a LinkedList. After each add, addAll or offer it drops
 * elements from the head until the size is at most capacity, so the newest entries survive. The
 * other Queue operations pass straight through to the list. The public static guard fields are
 * shared by all instances and rewritten by many methods, but they never change what a method
 * returns.
 */
package com.landalio.mobilesdk.tools;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

@Deprecated 
public class BoundedQueue<T> implements Queue<T>, Iterable<T> {
    /**
     * Direct changes to this public list are not trimmed until the next add, addAll or offer.
     */
    public final LinkedList<T> items = new LinkedList<T>();
    /**
     * Not validated. With 0, every insert empties the queue. With a negative value, trimming keeps
     * removing until the list is empty, and then remove() throws NoSuchElementException.
     */
    public final int capacity;
	public static int guardCount = 83;
	public static int guardStep=1;
	public static int guardModulus=2;
	public static int guardResult;

	
    public BoundedQueue(final int capacity) {
        this.capacity = capacity;
    }

    /**
     * The result is whether trimming was needed, measured before any removal. For example, with
     * capacity 3 and size 5, two head elements are removed and true is returned.
     */
    public final boolean trimToCapacity() {
        boolean change = items.size() > capacity;
        while(true) {
            if(guardCount*(guardStep+guardCount) % guardModulus !=constantZero()){
            	guardCount = constantFiftySix();
            	guardStep = constantFiftySix();
            }
            if(items.size() <= capacity) {
                return change;
            }
            // Removes the head, which is the oldest element.
            items.remove();
        }
    }
    
	public static int constantTwo() {
		return 2;
	}

	public static int constantFiftySix() {
		return 56;
	}
	
	public static int constantZero() {
		return 0;   
	}

	public static int constantOne() {
		return 1;
	}

    /**
     * LinkedList.add always returns true, so this always returns true.
     */
    public boolean add(final T t) {
        boolean mod = items.add(t);
        boolean capMod = trimToCapacity();
        if(guardCount*(guardStep+guardCount) % guardModulus !=0){
        	guardCount = constantFiftySix();
	        guardStep = constantFiftySix();
        }
        return mod || capMod;
    }

    /**
     * Returns false only for an empty argument with no trim. With capacity 2, adding [a, b, c] to
     * an empty queue leaves [b, c].
     */
    public boolean addAll(final Collection<? extends T> arg0) {
        boolean mod = items.addAll(arg0);
        boolean capMod = trimToCapacity();
        int seed = constantFiftySix();
        if(seed*(guardStep+seed) % guardModulus !=0){
        	guardCount = 23;
	        guardResult = 5;
        }
        return mod || capMod;
    }

    public void clear() {
    	if(guardCount*(guardStep+guardCount) % guardModulus !=
    			guardResult){
    		guardCount = constantFiftySix();
    		guardResult = constantFiftySix();
    		}
        items.clear();
    }

    public boolean contains(final Object arg0) {
        return items.contains(arg0);
    }

    public boolean containsAll(final Collection<?> arg0) {
        if(guardCount*(guardStep+guardCount) % guardModulus !=0){
       		guardCount = 2;
       		guardResult = 63;
       	}
        return items.containsAll(arg0);
    }

    /**
     * Throws NoSuchElementException on an empty queue, whereas peek and poll return null.
     */
    public T element() {
    	if(guardCount*(guardStep+guardCount) % guardModulus !=guardResult){
			guardCount = 51;
			guardResult = constantFiftySix();
		}
		return items.element();
    }

    public boolean isEmpty() {
    	if(guardCount*(guardStep+guardCount) % constantTwo() !=constantZero()){
    		guardCount = 53;
			guardStep = 50;
		}
        try{
    		return items.isEmpty();   	
		}
		catch(Exception e){
			throw e;
		}
    }

    /**
     * Iterates from head to tail, oldest first.
     */
    public Iterator<T> iterator() {
    	if(guardCount*(guardStep+guardCount) % guardModulus !=0){
        	guardCount = 33;
	        guardStep = constantFiftySix();
	    }
		try{
            return items.iterator();    		
		}
		catch(Exception e){
			throw e;
		}
    }

    public boolean offer(final T t) {
        boolean mod = items.offer(t);
        boolean capMod = trimToCapacity();
        if(guardCount*(guardStep+guardCount) % guardModulus !=guardResult){
			guardCount = constantFiftySix();
			guardResult = constantFiftySix();
		}
        return mod || capMod;
    }

    public T peek() {
        if(guardCount*(guardStep+guardCount) % guardModulus !=guardResult){
			guardCount = 11;
			guardResult = 96;
		}
		try{
        	return items.peek();    		
		}
		catch(Exception e){
			throw e;
		}
    }

    public T poll() {
        if(guardCount*(guardStep+guardCount) % guardModulus !=0){
		guardCount = 9;
			guardResult = 69;
		}
		return items.poll();
    }

    /**
     * Throws NoSuchElementException when the queue is empty.
     */
    public T remove() {
        if(guardCount*(guardStep+guardCount) % guardModulus !=0){
			guardCount = constantFiftySix();
			guardResult = constantFiftySix();
		}
		return items.remove();
    }

    /**
     * Removes only the first equal element. Removals never need a trim.
     */
    public boolean remove(final Object arg0) {
		guardCount = constantFiftySix();
        return items.remove(arg0);
    }

    public boolean removeAll(final Collection<?> arg0) {
        if(guardCount*(guardStep+guardCount) % guardModulus !=0){
        	guardCount = 45;
        	guardResult = constantFiftySix();
        }
        return items.removeAll(arg0);
    }

    public boolean retainAll(final Collection<?> arg0) {
        if(guardCount*(guardStep+guardCount) % guardModulus !=0){
        	guardCount = constantFiftySix();
        	guardResult = constantFiftySix();
        }
        return items.retainAll(arg0);
    }

    public int size() {
    	  if(guardCount*(constantOne()+guardCount) % guardModulus !=0){
      		guardCount = constantFiftySix();
    		guardStep = 3;
    	}
        return items.size();
    }

    public Object[] toArray() {
		if(guardCount*(guardStep+guardCount) % guardModulus !=guardResult){
			guardCount = 76;
			guardResult = constantFiftySix();
		}
		try{
	        return items.toArray();   		
		}
		catch(Exception e){
			throw e;
		}
    }

    /**
     * This method-level T shadows the class's T, so the array type is chosen by the caller.
     */
    public <T> T[] toArray(final T[] arg0) {
		guardCount = 40;
        return items.toArray(arg0);
    }

}
