package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;

import java.sql.NClob;
import java.util.function.Supplier;
import java.util.logging.Logger;

/** A wrap class corresponding to {@link NClob}.
 */
public class NClobWrap extends ClobWrap implements NClob {
  static private final String className = "io.github.dalroro.mockjdbc.wrap.NClobWrap";
  static private final Logger logger = Logger.getLogger(NClobWrap.class.getName());

  /** Creates a NClob wrap.
   * @param wrapped the wrapped NClob
   * @param stepSupplier supplies steps to be applied to operations
   *   in the NClob.
   */
  public NClobWrap(NClob wrapped, Supplier<Step> stepSupplier) {
    // This passes NClobWrap's own name up through ClobWrap rather than ClobWrap's.
    this(NClobWrap.className, wrapped, stepSupplier);
  }

  /** Creates a NClob wrap.
   * @param wrapped the wrapped NClob
   * @param steps a list of steps to be applied to operations
   *   in the NClob.
   */
  public NClobWrap(NClob wrapped, Iterable<Step> steps) {
    // All operations are inherited from ClobWrap. NClob declares no methods beyond Clob, so no
    // overrides are needed here.
    this(wrapped, new Program(steps));
  }

  /** Creates a NClob wrap.
   * @param className the class name passed on to the superclass
   * @param wrapped the wrapped NClob
   * @param stepSupplier supplies steps to be applied to operations
   *   in the NClob.
   */
  protected NClobWrap(String className, NClob wrapped, Supplier<Step> stepSupplier) {
    super(className, wrapped, stepSupplier);
  }
}
