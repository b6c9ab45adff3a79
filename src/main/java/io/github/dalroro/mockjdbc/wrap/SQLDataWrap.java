/*
 * Wraps a JDBC SQLData so that reading its type name and serialising it in and out each go through
 * a scripted Step from the shared supplier. Every method takes one step, logs it with its
 * arguments at FINEST level, and passes the step a lambda that calls the wrapped SQLData.
 * getSQLTypeName logs and returns the step's result. readSQL and writeSQL return nothing and log
 * no result.
 */
package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.Wrap;

import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.util.function.Supplier;
import java.util.logging.Logger;

public class SQLDataWrap extends Wrap implements SQLData {

    private static final String className = "io.github.dalroro.mockjdbc.wrap.SQLDataWrap";
    private static final Logger logger = Logger.getLogger(className);


    public SQLDataWrap(SQLData wrapped, Supplier<Step> stepSupplier) {
        this(className, wrapped, stepSupplier);
    }

    public SQLDataWrap(SQLData wrapped, Iterable<Step> steps) {
        this(wrapped, new Program(steps));
    }

    protected SQLDataWrap(String className, SQLData wrapped, Supplier<Step> stepSupplier) {
        super(className, wrapped, stepSupplier);
    }

    /**
     * The cast holds because each constructor accepts only a SQLData as the wrapped object.
     */
    private final SQLData getWrappedSQLData() { return (SQLData)this.wrapped; }


    public String getSQLTypeName() throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to SQLData.getSQLTypeName()");
        String result = step.apply(()-> this.getWrappedSQLData().getSQLTypeName());
        logger.finest("Result: "+result);
        return result;
    }

    /**
     * The stream is logged through its toString together with the type name. Both are forwarded
     * unchanged to the wrapped readSQL if the step runs it.
     */
    public void readSQL(SQLInput stream, String typeName) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to SQLData.readSQL("+stream+","+typeName+")");
        // A block lambda is used because readSQL returns void, so the step receives an action with
        // no value.
        step.apply(()-> { this.getWrappedSQLData().readSQL(stream, typeName); });
    }

    public void writeSQL(SQLOutput stream) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to SQLData.writeSQL("+stream+")");
        // Like readSQL, this passes a void action to the step, so whether the wrapped object
        // actually writes to the stream depends on the step running it.
        step.apply(()-> { this.getWrappedSQLData().writeSQL(stream); });
    }

}
