/*
 * Walks an ImmutableList by index in both directions. position is the index of the element next()
 * would return and stays between 0 and size. The size is captured once at construction, and
 * elements are read through the list's get.
 */
package location.client;

import iteration.BaseIterator;
import startup.IndexChecks;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator extends BaseIterator implements ListIterator
{
  public final int size;
  
  public int position;
  
  public final ImmutableList list;

  public ImmutableListIterator(ImmutableList immutableList, int index) 
  {
    super(1);
    int size = immutableList.size();
    // Index equal to size is allowed and places the cursor after the last element.
    if (index < 0 || index > size) 
      throw new IndexOutOfBoundsException( IndexChecks.badPositionIndexMessage(index, size, "index"));

    this.size = size;
    this.position = index;
    this.list = immutableList;
  }

  
  public final Object getElement(int index) 
  {
    return list.get(index);
  }

  public final void add(Object obj) 
  {
    throw new UnsupportedOperationException();
  }

  public final boolean hasNext() 
  {
    return position < size;
  }

  public final boolean hasPrevious() 
  {
    return position > 0;
  }

  public final Object next() 
  {
    if (hasNext()) 
      return getElement(position++);
    throw new NoSuchElementException();
  }

  public final int nextIndex() 
  {
    return position;
  }

  public final Object previous() 
  {
    if (hasPrevious()) 
      return getElement(--position);
    throw new NoSuchElementException();
  }

  public final int previousIndex() 
  {
    // Gives -1 at the start, as ListIterator specifies.
    return position - 1;
  }

  public final void set(Object obj) 
  {
    throw new UnsupportedOperationException();
  }
}
