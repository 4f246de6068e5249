package fr.lorveto.android.common.managers

import timber.log.Timber

/**
 * Manager used to unique instances of some components, in a cache.
 *
 * It will store all instances. to create one, use the default behavior [get].
 * To remove a component from cache, use [disposeComponent].
 * [findComponent] will try to get the instance from the cache and return null if not found (without creating one).
 * [putComponent] allows to set an instance inside the cache.
 */
class ScopeManager(private val creators: Map<Class<*>, Creator<*>>) {

  /**
   * One instance per class key; the map is not synchronized, so access should stay on a single
   * thread.
   */
  private val cache = mutableMapOf<Class<*>, Any>()

  fun clearCache() {
    Timber.d("Cache cleared")
    cache.clear()
  }

  fun <T> disposeComponent(componentClass: Class<T>) {
    Timber.d("${componentClass.simpleName} disposed")
    // The next get creates a new instance through its creator.
    cache.remove(componentClass)
  }

  fun putComponent(componentClass: Class<*>, component: Any) {
    Timber.d("${componentClass.simpleName} pushed to cache")
    // Overwrites any cached instance, even for a class that has no creator.
    cache[componentClass] = component
  }

  /**
   * Try to retrieve an instance of the given class in the cache
   * if null, will create a new one if possible or trow an exception if not
   */
  @Suppress("UNCHECKED_CAST")
  fun <T> get(componentClass: Class<T>): T {
    return if (cache.containsKey(componentClass)) {
      Timber.d("${componentClass.simpleName} retrieved from cache")
      // The cast is unchecked, so an instance of the wrong type stored by putComponent only fails
      // where the caller uses it.
      cache[componentClass] as T
    } else if (creators.containsKey(componentClass)) {
      val scopeBuilder = creators[componentClass] as Creator<T>
      // Creation happens once per class until it is disposed or the cache is cleared; later calls
      // reuse this instance.
      val component = scopeBuilder.create()

      cache[componentClass] = component as Any

      Timber.d("${componentClass.simpleName} created")
      component
    } else {
      // Both get and findComponent throw for a class that is neither cached nor has a creator.
      throw IllegalArgumentException("Can't find creator for ${componentClass.simpleName}")
    }
  }

  /**
   * Try to retrieve an instance of the given class in the cache
   * if null and a creator existing, return null (do not create the component)
   * if null and no creator existing throw an exception
   */
  fun <T> findComponent(componentClass: Class<T>): T? {
    // A component put in the cache without a creator is still found here, because the cache is
    // checked first.
    return if (cache.containsKey(componentClass)) {
      get(componentClass)
    } else if (creators.containsKey(componentClass)) {
      Timber.d("${componentClass.simpleName} was not in cache")
      null
    } else {
      throw IllegalArgumentException("Can't find creator for ${componentClass.simpleName}")
    }
  }

  interface Creator<out T> {
    fun create(): T
  }
}
